/*
 * Base of a table description: a map of its fields by column name, a shared text field and the
 * table name.
 */
package util;

import java.util.HashMap;

import javax.swing.JTextField;

public class Ffile {
	protected HashMap<String, Ffield> fd1;
	protected JTextField txt;
	protected String fd1Name;

	// Puts the field into the map under its column name.
	protected void putFd(HashMap<String, Ffield> fd, Ffield f) {
		fd.put(f.getFieldNa(), f);
	}
}
