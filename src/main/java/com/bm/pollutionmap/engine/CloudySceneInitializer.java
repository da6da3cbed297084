/*
 * Builds the weather scene for DUOYUN and for every other state: onCreateResources loads five
 * cloud textures into an eight-entry list and prepares a WumaiEntity with particle images chosen
 * by state, day or night and major pollutant, and onCreateScene uses both. The scene gets a
 * state-dependent background, two faint white rectangles for DUOYUN only, eight cloud sprites
 * spread across the width, and the entity's pollution layers when the AQI level is not YOU. Each
 * moving piece loops a MoveRoundModifier, which swings an entity back and forth around its start.
 */
package com.bm.pollutionmap.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.primitive.Rectangle;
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

public class CloudySceneInitializer extends BaseSceneInitializer
{
	public CloudySceneInitializer(WeatherBean wea, AirBean aqi) 
	{
		super(wea, aqi);
	}

	private ITextureRegion mCloundyTexture1;
	private ITextureRegion mCloundyTexture2;
	private ITextureRegion mCloundyTexture3;
	private ITextureRegion mCloundyTexture4;
	private ITextureRegion mCloundyTexture5;
	
	/**
	 * Eight entries in draw order; textures 1, 2 and 3 each appear twice, so more clouds are drawn
	 * than there are textures.
	 */
	private List<ITextureRegion> mCloundyTextureList;

	Color bgColor;
	/**
	 * Created and given textures in onCreateResources; onCreateScene attaches its layers only when
	 * the AQI level calls for it.
	 */
	private WumaiEntity mSandstorm;

	@Override
	public void onCreateResources() 
	{ 
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mCloundyTextureList = new ArrayList<ITextureRegion>();
		BitmapTextureAtlas mCloundyTextureAtlas1 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 249, 242, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloundyTexture1 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mCloundyTextureAtlas1, this.getContext(), R.drawable.icon_weather_cloudy_1, 0, 0);

		BitmapTextureAtlas mCloundyTextureAtlas2 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 291, 204, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloundyTexture2 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mCloundyTextureAtlas2, this.getContext(), R.drawable.icon_weather_cloudy_2, 0, 0);

		BitmapTextureAtlas mCloundyTextureAtlas3 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 410, 334, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloundyTexture3 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mCloundyTextureAtlas3, this.getContext(), R.drawable.icon_weather_cloudy_3, 0, 0);

		BitmapTextureAtlas mCloundyTextureAtlas4 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 558, 248, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloundyTexture4 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mCloundyTextureAtlas4, this.getContext(), R.drawable.icon_weather_cloudy_4, 0, 0);

		BitmapTextureAtlas mCloundyTextureAtlas5 = new BitmapTextureAtlas(mEngineController.getTextureManager(), 518, 229, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCloundyTexture5 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mCloundyTextureAtlas5, this.getContext(), R.drawable.icon_weather_cloudy_5, 0, 0);

		mEngineController.mEngine.getTextureManager().loadTexture(mCloundyTextureAtlas1);
		mEngineController.mEngine.getTextureManager().loadTexture(mCloundyTextureAtlas2);
		mEngineController.mEngine.getTextureManager().loadTexture(mCloundyTextureAtlas3);
		mEngineController.mEngine.getTextureManager().loadTexture(mCloundyTextureAtlas4);
		mEngineController.mEngine.getTextureManager().loadTexture(mCloundyTextureAtlas5);
		
		mCloundyTextureList.add(mCloundyTexture1);
		mCloundyTextureList.add(mCloundyTexture5);
		mCloundyTextureList.add(mCloundyTexture2);
		mCloundyTextureList.add(mCloundyTexture3);

		mCloundyTextureList.add(mCloundyTexture1);
		mCloundyTextureList.add(mCloundyTexture4);
		mCloundyTextureList.add(mCloundyTexture2);
		mCloundyTextureList.add(mCloundyTexture3);
		
		mSandstorm = new WumaiEntity(mParticalScale);
		
		// DUOYUN takes the cloudy particle images and every other state the yin ones; both share
		// one middle image, and a pollutant with no matching drawable falls back to the pm2_5
		// image for day or night.
		if(mWeather.weatherState == WeatherBean.WState.DUOYUN)
		{
			int middleImage = R.drawable.icon_partical_sunny_middle;
			
			int bigImage = isDay() ? R.drawable.icon_partical_cloudy_large1 : R.drawable.icon_partical_cloudy_large1_night;
			int smallImage = isDay() ? R.drawable.icon_partical_cloudy_small : R.drawable.icon_partical_cloudy_small_night;
			int pariticalImage = getMainParticalResId("icon_partical_cloudy_", getMajorPollutant(), R.drawable.icon_partical_cloudy_pm2_5, R.drawable.icon_partical_cloudy_night_pm2_5);
	
			addWumaiEntity(mSandstorm, bigImage, middleImage, smallImage, pariticalImage);
		}
		else
		{
			int middleImage = R.drawable.icon_partical_sunny_middle;
			
			int bigImage = isDay() ? R.drawable.icon_partical_yin_large1 : R.drawable.icon_partical_yin_large1_night;
			int smallImage = isDay() ? R.drawable.icon_partical_yin_small : R.drawable.icon_partical_yin_small_night;
			int pariticalImage = getMainParticalResId("icon_partical_yin_", getMajorPollutant(), R.drawable.icon_partical_yin_pm2_5, R.drawable.icon_partical_yin_night_pm2_5);
	
			addWumaiEntity(mSandstorm, bigImage, middleImage, smallImage, pariticalImage);
		}
	}

	@Override
	public Scene onCreateScene()
	{
    	mEngineController.mEngine.registerUpdateHandler(new FPSLogger());
    	
    	if(mWeather.weatherState == WeatherBean.WState.DUOYUN)
    	{
    		bgColor = getColor(getResColor(isDay() ? R.color.engine_bg_cloudy : R.color.engine_bg_cloudy_night));
    	}
    	else
    	{
    		bgColor = getColor(getResColor(isDay() ? R.color.engine_bg_yin : R.color.engine_bg_yin_night));
    	}

    	final Scene scene = new Scene();
        scene.setBackground(new Background(bgColor));
        scene.setBackgroundEnabled(true);
        
        if(mWeather.weatherState == WeatherBean.WState.DUOYUN)
        {
        	addClound(scene);
        }

		int i = 0;

		// Needs onCreateResources to have filled the list. offsetX puts half the first cloud left
		// of zero and offsetY is the whole span out to half the last cloud past the right edge:
		// with width 480, first 240 and last 400, offsetX = -120, span = 800, display = 100,
		// giving x = -120, -20, ... 580.
		float offsetX = -mCloundyTextureList.get(0).getWidth() / 2;
		float offsetY = sCameraWidth - offsetX + mCloundyTextureList.get(mCloundyTextureList.size() - 1).getWidth() / 2;
		float display = offsetY / mCloundyTextureList.size();
		
		for (ITextureRegion mCloundyTexture : mCloundyTextureList)
		{
			final float curX = offsetX + i * display;
			
			// Random negative y between a quarter and a fifth of the height, e.g. -50 to -40 for a
			// height of 200.
			final float curY = MathUtils.random(-mCloundyTexture.getHeight() / 5, -mCloundyTexture.getHeight() / 4) ;

			i += 1;
			// a and b are the horizontal and vertical swing ranges, and each cloud gets a random 4
			// to 8 second leg, so clouds drift out of step.
			final float a = MathUtils.random(50f, 100f);
			final float b = MathUtils.random(20f, 50f);
			
			final Sprite mCloudy = new Sprite(curX, curY, mCloundyTexture.getWidth(), mCloundyTexture.getHeight(), mCloundyTexture, mEngineController.getVertexBufferObjectManager());
			mCloudy.setScale(1.125f * mParticalScale);
			mCloudy.registerEntityModifier(new LoopEntityModifier(new MoveRoundModifier(MathUtils.random(4f, 8f), a, b)));
			
			scene.attachChild(mCloudy);
		}

		if(mAQI != null && mAQI.findAItem() != AirLevel.YOU)
		{
			// 空气质量非优时，绘制污染层和主要污染物粒子
			int radius = (int) (Math.sqrt(sCameraWidth * sCameraWidth + sCameraHeight * sCameraHeight) * 2);
			float start = radius/2;
			mSandstorm.addSandstorm(mEngineController, scene, radius, radius, start, start, mAQI, isDay());
			mSandstorm.addMainPartical(mEngineController, scene, sCameraWidth/2, sCameraHeight/2/2, sCameraWidth, sCameraHeight/2);
		}
		
		return scene;
	}
	
	/**
	 * Adds two white rectangles at 10% opacity, each twice the camera height, centred vertically,
	 * rotated 30 degrees about their own centre, swinging about 70 sideways and not vertically. At
	 * 480 by 320 the first is 160 wide at x about -53.3 and the second 360 wide at x = 60, both at
	 * y = -160.
	 */
	private void addClound(Scene scene)
	{
		float cloudyWidth = sCameraWidth / 3;
		float cloudyHeight = sCameraHeight * 2;
		
		Rectangle r = new Rectangle(-cloudyWidth / 3,(sCameraHeight - cloudyHeight)/ 2,cloudyWidth,
				cloudyHeight,mEngineController.getVertexBufferObjectManager());

		r.setColor(1, 1, 1, 0.1f);
    
		r.setRotationCenter(cloudyWidth / 2, cloudyHeight / 2);
		r.setRotation(30);
		scene.attachChild(r);
		r.registerEntityModifier(new LoopEntityModifier(new MoveRoundModifier(2f, 70f, 0)));
		
		
		cloudyWidth = sCameraWidth * 3f / 4;
		cloudyHeight = sCameraHeight * 2;
		
		r = new Rectangle((sCameraWidth - cloudyWidth) / 2,(sCameraHeight - cloudyHeight)/ 2,cloudyWidth,
				cloudyHeight,mEngineController.getVertexBufferObjectManager());

		r.setColor(1, 1, 1, 0.1f);
    
		r.setRotationCenter(cloudyWidth / 2, cloudyHeight / 2);
		r.setRotation(30);
		scene.attachChild(r);
		r.registerEntityModifier(new LoopEntityModifier(new MoveRoundModifier(2f, 70f, 0)));
	}
	
	/**
	 * Replaces MoveByModifier's straight move with a swing: each frame's delta is applied in the
	 * direction of the sign of rangeX or rangeY, the running displacement is kept in valueSpanX
	 * and valueSpanY, and the sign flips once the displacement passes the range.
	 */
	class MoveRoundModifier extends MoveByModifier
	{
		public MoveRoundModifier(float pDuration, float pByX, float pByY) 
		{
			super(pDuration, pByX, pByY);
			rangeX = pByX;
			rangeY = pByY;
		}

		public MoveRoundModifier(float pDuration, float pByX, float pByY,IEntityModifier.IEntityModifierListener pEntityModifierListener)
		{
			super(pDuration, pByX, pByY, pEntityModifierListener);
			rangeX = pByX;
			rangeY = pByY;
		}
		
		/**
		 * Never reset in this class, so the swing carries on from its current point when
		 * LoopEntityModifier restarts the modifier.
		 */
		float rangeX;
		float rangeY;
		
		float valueSpanX;
		float valueSpanY;

		@Override
		protected void onChangeValues(float pSecondsElapsed, IEntity pEntity,float pX, float pY) 
		{
			float toX = pEntity.getX();
			float toY = pEntity.getY();
			
			// Trace for range 70: displacement climbs from 0 until it exceeds 70, that frame still
			// moves forward and flips the range to -70, then it falls below -70 and flips back, so
			// the entity swings between about start - 70 and start + 70, overshooting by one
			// frame's delta.
			if(rangeX > 0 && valueSpanX > rangeX)
			{
				toX += pX;
				rangeX = -rangeX;
				valueSpanX += pX;
			}
			else if(rangeX < 0 && valueSpanX < rangeX)
			{
				toX -= pX;
				rangeX = -rangeX;
				valueSpanX -= pX;
			}
			else if(rangeX > 0)
			{
				toX += pX;
				valueSpanX += pX;
			}
			else if(rangeX < 0)
			{
				toX -= pX;
				valueSpanX -= pX;
			}
			
			//y 
			if(rangeY > 0 && valueSpanY > rangeY)
			{
				toY += pY;
				rangeY = -rangeY;
				valueSpanY += pY;
			}
			else if(rangeY < 0 && valueSpanY < rangeY)
			{
				toY -= pY;
				rangeY = -rangeY;
				valueSpanY -= pY;
			}
			else if(rangeY > 0)
			{
				toY += pY;
				valueSpanY += pY;
			}
			else if(rangeY < 0)
			{
				toY -= pY;
				valueSpanY -= pY;
			}
			
			pEntity.setPosition(toX, toY);
		}
		
	}
}
