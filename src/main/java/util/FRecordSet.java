/*
 * The fields of one table in the order they were added, plus the fields chosen as conditions
 * and as sort keys.
 */
package util;

import java.util.Vector;

public class FRecordSet {
	private String table;
	private Vector<Ffield> data = new Vector<Ffield>();
	private Vector<Ffield> cond = new Vector<Ffield>();
	private Vector<Ffield> orderBy = new Vector<Ffield>();

	public FRecordSet(String table) {
		this.table = table;
	}

	public void add(Ffield f) {
		data.add(f);
	}

	public void addCond(Ffield f) {
		cond.add(f);
	}

	public void addOrderBy(Ffield f) {
		orderBy.add(f);
	}

	// The added fields in order.
	public Vector<Ffield> getData() {
		return data;
	}
}
