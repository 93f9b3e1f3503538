/*
 * Plain data holder for one goods entry: name, description, price and display price as strings, a
 * list style code, an image aspect ratio and a map of image URLs keyed by strings such as "small".
 * Unset fields stay null, or 0 for the ratio.
 */
package com.quasarel.wdt.dataservice.entity;

import java.util.Map;

public class Goods {
	private String goodsname, goodsdesc, price, showprice, liststylecode;
	private float aspectratio;
	private Map<String, String> imgs;

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getGoodsdesc() {
		return goodsdesc;
	}

	public void setGoodsdesc(String goodsdesc) {
		this.goodsdesc = goodsdesc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShowprice() {
		return showprice;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}

	public String getListstylecode() {
		return liststylecode;
	}

	public void setListstylecode(String liststylecode) {
		this.liststylecode = liststylecode;
	}

	public float getAspectratio() {
		return aspectratio;
	}

	public void setAspectratio(float aspectratio) {
		this.aspectratio = aspectratio;
	}

	public Map<String, String> getImgs() {
		return imgs;
	}

	/**
	 * Stores the given map itself, so later changes to it show through getImgs.
	 */
	public void setImgs(Map<String, String> imgs) {
		this.imgs = imgs;
	}
}
