/*
 * Holder of one list style code inside a nested Istyle, which is created eagerly so getIstyle is
 * never null.
 */
package com.quasarel.wdt.dataservice.entity;

public class Toolbar implements Cloneable {
	private Istyle istyle = new Istyle();

	public Istyle getIstyle() {
		return istyle;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Toolbar toolbar = (Toolbar) super.clone();
		// Copies the Istyle too, so setting the clone's style code leaves the original's
		// unchanged.
		toolbar.istyle = (Istyle) istyle.clone();
		return toolbar;
	}

	public static class Istyle implements Cloneable {
		private String liststylecode;

		public String getListstylecode() {
			return liststylecode;
		}

		public void setListstylecode(String liststylecode) {
			this.liststylecode = liststylecode;
		}

		@Override
		protected Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}
}
