/*
 * Lazily opens one HSQLDB file connection and returns that same Connection on every later call;
 * a connection that cannot be opened throws its SQLException to the caller.
 */
package ass;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class DBSingleton {
	private static Connection con = null;
	private static String host = "127.0.0.1";
	
	public static void setHost(String host) {
		DBSingleton.host = host;
	}
	
	public static Connection getDBConnect() throws SQLException {
		if (con == null) {
			String driverClass = "org.hsqldb.jdbcDriver";
			try {
				Class.forName(driverClass).newInstance(); 
				}catch(Exception e){
					System.out.println(e.getMessage());
				}
			// With ifexists=true, connecting fails instead of creating a database when
			// ./data/dictdb is missing under the working directory.
			String url = "jdbc:hsqldb:file:./data/dictdb;ifexists=true"; 

			System.out.println(url);
			con=DriverManager.getConnection(url,"sa","");
		}
		return con;
	}
}
