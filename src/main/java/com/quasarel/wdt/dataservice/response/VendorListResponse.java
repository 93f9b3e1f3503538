/*
 * Response object exposing a single ret string, read only through getRet.
 */
package com.quasarel.wdt.dataservice.response;

public class VendorListResponse {
	private String ret;

	public String getRet() {
		return ret;
	}
}
