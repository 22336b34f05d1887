/*
 * Builds a map of four named Ffield entries (idxno, chnum, chname, enname), all sharing one
 * JTextField, and keeps the given name.
 */
import java.util.HashMap;

import javax.swing.JTextField;

import util.Ffield;
import util.Ffile;

public class Fidxf extends Ffile {
	public Fidxf(String fd1Name) {
		fd1 = new HashMap();
		txt = new JTextField();
		this.fd1Name =fd1Name;
		// Only idxno is flagged true.
		putFd(fd1, new Ffield(txt,"idxno",true,1));
		putFd(fd1, new Ffield(txt,"chnum",false,1));
		putFd(fd1, new Ffield(txt,"chname",false,2));
		putFd(fd1, new Ffield(txt,"enname",false,2)); 
		
	}
 
	
	


}
