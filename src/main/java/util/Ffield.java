/*
 * One table column bound to a text field: the column name, whether it is a key column, and a
 * type code (1 int, 3 double, 4 date number, anything else text).
 */
package util;

import javax.swing.JTextField;

public class Ffield {
	private JTextField txt;
	private String fieldNa;
	private boolean key;
	private int fieldType;

	public Ffield(JTextField txt, String fieldNa, boolean key, int fieldType) {
		this.txt = txt;
		this.fieldNa = fieldNa;
		this.key = key;
		this.fieldType = fieldType;
	}

	public int getFieldType() {
		return fieldType;
	}

	public String getFieldNa() {
		return fieldNa;
	}

	// The text of the bound field, or "" when there is none.
	public String getText() {
		return txt == null ? "" : txt.getText();
	}
}
