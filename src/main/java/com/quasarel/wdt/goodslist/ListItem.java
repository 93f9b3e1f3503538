/*
 * Static entry point that opens BranchListFromGoodActivity through the given context, using a
 * plain explicit intent that carries no extras.
 */
package com.quasarel.wdt.goodslist;

import android.content.Context;
import android.content.Intent;

import com.quasarel.wdt.branch.activity.BranchListFromGoodActivity;
import com.quasarel.wdt.dataservice.entity.Goods;
import com.quasarel.wdt.dataservice.entity.Toolbar;

import java.util.List;

public class ListItem {
	public static void onclick(Context context, Toolbar toolbar, List<Goods> goods, int position, String size, String lo) {
		context.startActivity(new Intent(context, BranchListFromGoodActivity.class));
	}
}
