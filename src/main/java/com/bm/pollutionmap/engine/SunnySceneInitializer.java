/*
 * Builds the animated sunny weather scene from stacked, tinted sun and light-ray sprites.
 * onCreateResources reads a day or night background colour and two colour arrays from resources,
 * parses them into mTaiYangColorList and mLightColorList, loads the sun and ray textures, and
 * prepares a WumaiEntity with sunny particle images. onCreateScene must run after it: it stacks
 * one sun sprite per sun colour and one slowly rotating ray sprite per ray colour, each smaller
 * than the one before. A pollution layer is added only when an AQI is present and its level is not
 * AirLevel.YOU.
 */
package com.bm.pollutionmap.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

/**
 * 晴天
 */
public class SunnySceneInitializer extends BaseSceneInitializer {
	private ITextureRegion mLightTexture;
	private ITextureRegion mSunnyTexture;
	/**
	 * Set in onCreateResources from a day or night colour resource and read by onCreateScene; null
	 * until then.
	 */
	Color mBgColor;
	/**
	 * One entry per ray sprite, in resource order.
	 */
	private List<Color> mLightColorList;
	/**
	 * One entry per sun sprite, in resource order; the first colour tints the largest layer.
	 */
	private List<Color> mTaiYangColorList;
	private WumaiEntity mSandstorm;
	public SunnySceneInitializer(WeatherBean mWeather, AirBean mAQI) {
		super(mWeather,mAQI);
	}

	@Override
	public void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		mTaiYangColorList = new ArrayList<Color>();
		mLightColorList = new ArrayList<Color>();

		String[] taiyangColors;
		String[] lightColors;

		if (isDay()){
			mBgColor = getColor(getContext().getResources().getColor(R.color.engine_bg_sunny_two));
			taiyangColors = getContext().getResources().getStringArray(R.array.engine_colors_sunny);
			lightColors = getContext().getResources().getStringArray(R.array.engine_colors_sun_light);
		}else {
			mBgColor = getColor(getContext().getResources().getColor(R.color.engine_bg_sunny_night));
			taiyangColors = getContext().getResources().getStringArray(R.array.engine_colors_sunny_night);
			lightColors = getContext().getResources().getStringArray(R.array.engine_colors_sun_light_night);
		}
		int length1 = taiyangColors.length;
		for (int i=0;i<length1;i++){
			// parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
			// IllegalArgumentException for a malformed entry, which stops resource creation at
			// that point.
			int color = android.graphics.Color.parseColor(taiyangColors[i]);
			mTaiYangColorList.add(getColor(color));
		}
		int length2 = lightColors.length;
		for (int i=0;i<length2;i++){
			int color = android.graphics.Color.parseColor(lightColors[i]);
			mLightColorList.add(getColor(color));
		}




		// The sun and ray textures each get a 700x700 atlas with premultiplied-alpha bilinear
		// filtering, unlike the default options used by the snow scene.
		BitmapTextureAtlas backgroundTextureAtlas2 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 700, 700, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLightTexture = BitmapTextureAtlasTextureRegionFactory.createFromResource(backgroundTextureAtlas2, getContext(), R.drawable.icon_weather_sunny_sun_light, 0, 0);

		BitmapTextureAtlas backgroundTextureAtlas3 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 700, 700, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSunnyTexture = BitmapTextureAtlasTextureRegionFactory.createFromResource(backgroundTextureAtlas3, getContext(), R.drawable.icon_weather_sunny_sun, 0, 0);

		mEngineController.mEngine.getTextureManager().loadTexture(backgroundTextureAtlas2);
		mEngineController.mEngine.getTextureManager().loadTexture(backgroundTextureAtlas3);


		mSandstorm = new WumaiEntity(mParticalScale);
		int resId2 = isDay() ? R.drawable.icon_partical_sunny_large1 : R.drawable.icon_partical_sunny_large1_night;
		int resId3 = isDay() ? R.drawable.icon_partical_sunny_small : R.drawable.icon_partical_sunny_small_night;
		int mainParticalResId = getMainParticalResId("icon_partical_sunny_", getMajorPollutant(),
				R.drawable.icon_partical_sunny_pm2_5,R.drawable.icon_partical_sunny_night_pm2_5);
		// The large and small images switch with isDay(). The main image comes from
		// getMainParticalResId, with the PM2.5 day and night images as its last two arguments.
		addWumaiEntity(mSandstorm,resId2,R.drawable.icon_partical_sunny_middle,resId3,mainParticalResId);
	}



	@Override
	public Scene onCreateScene() {
		mEngineController.mEngine.registerUpdateHandler(new FPSLogger());

		Scene scene = new Scene();
		scene.setBackground(new Background(mBgColor));
		scene.setBackgroundEnabled(true);

		int mTaiYangSize = mTaiYangColorList.size();
		// The start size is twice the camera width plus 200. Each layer then shrinks by 0.67 after
		// the first and by 0.76 after every later one; a width of 720 gives 1640, 1098.8, 835.1
		// and so on.
		float taiyangBaseSize = (sCameraWidth + 100) * 2;
		for (int i = 0;i<mTaiYangSize;i++){
			Sprite l = new Sprite(-taiyangBaseSize / 2, -taiyangBaseSize / 2, taiyangBaseSize, taiyangBaseSize, mSunnyTexture, mEngineController.getVertexBufferObjectManager());
			l.setColor(mTaiYangColorList.get((i)));
			// Layers are attached largest first, so later, smaller ones are drawn over them.
			scene.attachChild(l);
			taiyangBaseSize *=   (i == 0 ? 0.67f : 0.76f);
		}


		int mLightSize = mLightColorList.size();
		float lightBaseSize = (sCameraWidth + 100) * 2;
		for (int i = 0;i<mLightSize;i++){

			Sprite l2 = new Sprite(-lightBaseSize / 2, -lightBaseSize / 2, lightBaseSize, lightBaseSize, mLightTexture, mEngineController.getVertexBufferObjectManager());
			// Each ray starts at a random angle and loops a full 360-degree turn lasting a random
			// 40 to 60 seconds, so the rays turn at different speeds.
			l2.setRotation(MathUtils.random(0, 360));
			l2.registerEntityModifier(new LoopEntityModifier(new RotationModifier(MathUtils.random(40.0f, 60.0f), l2.getRotation(), l2.getRotation() + 360)));
			l2.setColor(mLightColorList.get(i));
			scene.attachChild(l2);
			// Rays follow the same shrink sequence as the sun layers.
			lightBaseSize *=   (i == 0 ? 0.67f : 0.76f);
		}

		if (mAQI != null && mAQI.findAItem() != AirLevel.YOU){
			// Same overlay sizing as the snow scene: 2.1 times the screen diagonal, halved with
			// integer division.
			double length = Math.sqrt(sCameraWidth*sCameraWidth+sCameraHeight*sCameraHeight)*2.1;
			int size = (int)length;
			float halfSize = size / 2;
			mSandstorm.addSandstorm(mEngineController,scene,size,size,halfSize,halfSize,mAQI,isDay());
			mSandstorm.addMainPartical(mEngineController,scene,sCameraWidth/2,sCameraHeight/2/2,sCameraWidth,sCameraHeight/2);
		}
		return scene;
	}


}
