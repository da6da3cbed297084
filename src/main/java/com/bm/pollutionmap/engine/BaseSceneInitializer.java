/*
 * Base for AndEngine weather scene setups: it keeps the weather and air-quality beans given to the
 * constructor, derives a particle scale from screen density, and sizes the camera from the
 * requested or screen dimensions. setEngineController must run before getContext,
 * onCreateEngineOptions or addWumaiEntity, since each reads mEngineController. Subclasses build
 * their scenes from the stored camera size, the colour helpers and getMainParticalResId.
 */
package com.bm.pollutionmap.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.util.Constant;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;

public abstract class BaseSceneInitializer implements ISceneInitializer 
{
	/**
	 * Defaults only; onCreateEngineOptions overwrites both, and subclasses lay out their scenes
	 * from them.
	 */
	protected int sCameraWidth = 480;
	protected int sCameraHeight = 320;
	/**
	 * Loads middleImage into a 35 by 36 atlas as the single front icon and, only for a positive
	 * particalImage, loads that into its own 54 by 23 atlas; a zero id, as getMainParticalResId
	 * returns for an empty pollutant, leaves the particle icon null.
	 */
	protected void addWumaiEntity(WumaiEntity wumai, int bigImage, int middleImage, int smallImage, int particalImage)
	{
		ArrayList<ITextureRegion> winds = new ArrayList<ITextureRegion>();
		List<ITextureRegion> frontIcons = new ArrayList<ITextureRegion>();
		ArrayList<ITextureRegion> backIcons = new ArrayList<ITextureRegion>();
		TextureRegion particalIcon = null;
		
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(mEngineController.getTextureManager(), 35, 36);
		
		TextureRegion mFrontTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(textureAtlas, mEngineController.mContext, middleImage, 0, 0);
		
		if(particalImage > 0 )
		{
			BitmapTextureAtlas particalTextureAtlas = new BitmapTextureAtlas(mEngineController.getTextureManager(), 54, 23);
			particalIcon = BitmapTextureAtlasTextureRegionFactory.createFromResource(particalTextureAtlas, mEngineController.mContext, particalImage, 0, 0);
			mEngineController.mEngine.getTextureManager().loadTexture(particalTextureAtlas);
		}
		
		mEngineController.mEngine.getTextureManager().loadTexture(textureAtlas);
		
		frontIcons.add(mFrontTextureRegion);
		
		wumai.setTextureRegion(winds, frontIcons, backIcons, particalIcon);
	}
	
	protected WeatherBean mWeather;
	protected AirBean mAQI;
	protected float mDensity;
	protected float mParticalScale = 1;
	
	public WeatherBean.WState getState()
	{
		return mWeather.weatherState;
	}
	
	public BaseSceneInitializer(WeatherBean wea, AirBean aqi)
	{
		mWeather = wea;
		mAQI = aqi;
		mDensity =  App.getInstance().getResources().getDisplayMetrics().density;
		// Half the density, so density 3.0 gives 1.5 and density 2.0 gives 1.0.
		mParticalScale = mDensity / 2;
	}
	
	public WeatherBean getWeather()
	{
		return mWeather;
	}
	
	public AirBean getAQI()
	{
		return mAQI;
	}

	/**
	 * Empty string for a missing bean or pollutant; any value containing pm2.5 in any case, such
	 * as PM2.5, becomes pm2_5 so it can form a drawable name; anything else is returned unchanged.
	 */
	public String getMajorPollutant()
	{
		if(mAQI == null || TextUtils.isEmpty(mAQI.getMajorPollutant()))
		{
			return "";
		}
		if(mAQI.getMajorPollutant().toLowerCase().contains("pm2.5"))
		{
			return "pm2_5";
		}
		return mAQI.getMajorPollutant();
	}

	protected EngineController mEngineController;

	@Override
	public void setEngineController(EngineController mine)
	{
		mEngineController = mine;
	}
	
	public Activity getContext()
	{
		return mEngineController.mContext;
	}
	
	@Override
	public EngineOptions onCreateEngineOptions(int width, int height)
	{
		float tabHeight = getContext().getResources().getDisplayMetrics().density * 25;
		
		int tab = getContext().getResources().getDimensionPixelSize(R.dimen.tab_height);
		
		int standardW = width;
		int standardH = height; 
		// A zero height falls back to screen height minus the tab_height dimension and 25 dp, e.g.
		// 1280 - 100 - 50 = 1130 at density 2.
		if(standardH == 0)
		{
			standardH = (int) (Constant.SCREEN_HEIGHT -  tab - tabHeight);
		}
		if(standardW == 0)
		{
			standardW = getContext().getResources().getDisplayMetrics().widthPixels;
		}
		sCameraWidth = standardW;
		sCameraHeight = standardH;
		mCamera = new Camera(0, 0, sCameraWidth, sCameraHeight);
		
	    return new EngineOptions(false, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(sCameraWidth, sCameraHeight), mCamera);
	}
	
	protected Camera mCamera;

	public int getResColor(int res)
	{
		return getContext().getResources().getColor(res);
	}
	
	/**
	 * Splits a packed ARGB int into 0..1 floats, e.g. 0x80FF0000 gives red 1, green 0, blue 0 and
	 * alpha about 0.5.
	 */
	public Color getColor(int color)
	{
		int red = android.graphics.Color.red(color);
		int green = android.graphics.Color.green(color);
		int blue = android.graphics.Color.blue(color);
		int alpha = android.graphics.Color.alpha(color);
		
		return new Color(red/255f, green/255f, blue/255f, alpha/255f);
	}
	
	public boolean isDay()
	{
		return WeatherBean.isDayOn(mWeather);
	}
	
	/**
	 * Builds weatherFlag, a night_ infix when not day, and the lowercased pollutant with its
	 * prefix and closing parenthesis stripped, e.g. icon_partical_cloudy_night_pm2_5;
	 * getIdentifier returns 0 for an unknown name, which selects the day or night default.
	 */
	public int getMainParticalResId(String weatherFlag, String mainPartic, int defaultResDay, int defaultResNight)
	{
		if(TextUtils.isEmpty(mainPartic))
		{
			return 0;
		}
		int id = 0;
		String flag = "";
		if(!isDay())
		{
			flag = "night_";
		}
		flag = weatherFlag + flag + mainPartic.replace("颗粒物(", "").replace(")", "").toLowerCase(Locale.CHINA);
		String packageName = App.getInstance().getPackageName();
		id =App.getInstance().getResources().getIdentifier(flag, "drawable", packageName);
		if(id == 0)
		{
			id = isDay() ? defaultResDay : defaultResNight;
		}
		return id;
	}
	
}
