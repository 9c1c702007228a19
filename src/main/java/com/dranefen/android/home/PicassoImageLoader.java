/*
 * Loads banner images: only AppConfig items are drawn, their typeImg fetched through Picasso and
 * stretched to fill the view; any other path leaves the view untouched.
 */
package com.dranefen.android.home;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.home.entity.AppConfig;
import com.youth.banner.loader.ImageLoader;

public class PicassoImageLoader extends  ImageLoader {

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		if(path instanceof AppConfig) {
			AppConfig appConfig = (AppConfig) path;
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Picasso.with(context).load(appConfig.typeImg).into(imageView);
			Log.d("广告", "广告" + appConfig.typeImg);
		}
	}
}
