/*
 * Builds the AndEngine scene for sandstorm-type weather. onCreateResources fills the texture
 * fields and a seven-entry day or night tint list, and onCreateScene must run after it because it
 * reads them. The scene gets stacked rotating tinted copies of the icon_weather_shachen_sun
 * texture. When mAQI is set and its level is not YOU, it also gets a large, transparent, slowly
 * rotating rectangle carrying large, middle and small particle systems whose counts grow with the
 * pollution level. A separate major-pollutant particle system is added only if its drawable
 * resolved.
 */
package com.bm.pollutionmap.engine;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

/**
 * 创建SandStormScene
 */
public class SandstormSceneInitializer extends BaseSceneInitializer {

	WumaiEntity mSandstorm;
	/**
	 * Each list gets exactly one region in onCreateResources; the add*Partical methods build one
	 * particle system per region and split the particle cap by the list size.
	 */
	List<ITextureRegion> large = new ArrayList<ITextureRegion>();
	List<ITextureRegion> middle = new ArrayList<ITextureRegion>();
	List<ITextureRegion> small = new ArrayList<ITextureRegion>();

	int rate = 8;// 设置这个值，可以控制粒子数量的多少

	ITextureRegion mainPartical;
	/**
	 * Pixels per second scaled by screen density, e.g. density 3 gives a velocity range of -60..60
	 * for large particles.
	 */
	private final float moveSpanX = App.getInstance().getResources().getDisplayMetrics().density * 20;// 粒子的移动速度
	private final float moveSpanY = moveSpanX;// 粒子的移动速度
	private float mainPolluMoveSpanX = moveSpanY;
	/**
	 * Never assigned, so it stays 0 and major-pollutant particles get no vertical velocity.
	 */
	private float mainPolluMoveSpanY ;
	/**
	 * One tint per stacked sprite in onCreateScene; its size sets how many sprites are drawn.
	 */
	private List<Color> mTaiYangColorList;
	private ITextureRegion mTaiyang2Texture;
	Color bgColor;

	public SandstormSceneInitializer(WeatherBean weather, AirBean aqi) {
		super(weather, aqi);
	}

	@Override
	public void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BitmapTextureAtlas atlas_large = new BitmapTextureAtlas(
				mEngineController.getTextureManager(), 50, 50,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion texture_large = BitmapTextureAtlasTextureRegionFactory
				.createFromResource(atlas_large, getContext(),
						R.drawable.icon_partical_shachen_large1, 0, 0);

		BitmapTextureAtlas atlas_middle = new BitmapTextureAtlas(
				mEngineController.getTextureManager(), 35, 36,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion texture_middle = BitmapTextureAtlasTextureRegionFactory
				.createFromResource(atlas_middle, getContext(),
						R.drawable.icon_partical_sunny_middle, 0, 0);

		BitmapTextureAtlas atlas_small = new BitmapTextureAtlas(
				mEngineController.getTextureManager(), 25, 22,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion texture_small = BitmapTextureAtlasTextureRegionFactory
				.createFromResource(atlas_small, getContext(),
						R.drawable.icon_partical_shachen_small, 0, 0);

		BitmapTextureAtlas atlasMain = new BitmapTextureAtlas(
				mEngineController.getTextureManager(), 54, 23);
		// Passes the same fallback id for day and night, so when no pollutant-specific drawable
		// exists the pm2_5 drawable is used either way; an empty pollutant still yields 0.
		int resId = getMainParticalResId("icon_partical_shachen_",
				getMajorPollutant(), R.drawable.icon_partical_shachen_pm2_5,
				R.drawable.icon_partical_shachen_pm2_5);
		// A 0 id leaves mainPartical null, which makes onCreateScene skip the major-pollutant
		// particle system.
		if (resId > 0) {
			this.mainPartical = BitmapTextureAtlasTextureRegionFactory
					.createFromResource(atlasMain, mEngineController.mContext,
							resId, 0, 0);
		}
		// Seven colours per branch, applied in order from the largest sprite to the smallest.
		mTaiYangColorList = new ArrayList<Color>();
		if(isDay()){
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#8f6d40")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#a17941")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#70542d")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#4e3b1f")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#46351c")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#3f3019")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#322614")));
		}else{
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#543e1e")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#725326")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#503a1b")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#382813")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#271c0d")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#1f160a")));
			mTaiYangColorList.add(getColor(android.graphics.Color.parseColor("#160f07")));
		}
		BitmapTextureAtlas bitmapTextureAtlas_taiYang2 = new BitmapTextureAtlas(
				mEngineController.getTextureManager(), 686,
				686, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTaiyang2Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromResource(bitmapTextureAtlas_taiYang2,
						getContext(), R.drawable.icon_weather_shachen_sun,
						0, 0);
		// Texture regions stay blank until their atlases are loaded into the texture manager.
		mEngineController.mEngine.getTextureManager().loadTexture(
				bitmapTextureAtlas_taiYang2);
		mEngineController.mEngine.getTextureManager().loadTexture(atlas_large);
		mEngineController.mEngine.getTextureManager().loadTexture(atlas_middle);
		mEngineController.mEngine.getTextureManager().loadTexture(atlas_small);
		mEngineController.mEngine.getTextureManager().loadTexture(atlasMain);

		large.add(texture_large);
		middle.add(texture_middle);
		small.add(texture_small);
	}

	@Override
	public int getMainParticalResId(String prefix, String majorPollutant,
			int resIdDefaultDay, int resIdDefaultNight ) {
		if(TextUtils.isEmpty(majorPollutant)){
			return 0;
		}
		// Strips the wrapper from values such as "颗粒物(PM10)" so that only the pollutant code is
		// left.
		majorPollutant = majorPollutant.replace("颗粒物(", "");
		majorPollutant = majorPollutant.replace(")", "");
		String n = "";
		if(!isDay()){
			n = "night_";
		}
		// Example: "PM10" at night becomes "icon_partical_shachen_night_pm10", which is then
		// looked up as a drawable in the app package.
		String pType = (prefix + n + majorPollutant.toLowerCase(Locale.CHINA));
		int id = App
				.getInstance()
				.getResources()
				.getIdentifier(pType, "drawable",
						App.getInstance().getPackageName());
		// getIdentifier returns 0 when no such drawable exists, so the default for the current day
		// or night is used.
		if (id == 0) {
			return isDay() ? resIdDefaultDay : resIdDefaultNight;
		}
		return id;
	}

	@Override
	public Scene onCreateScene() {
		mEngineController.mEngine.registerUpdateHandler(new FPSLogger());

		bgColor = getColor(getResColor(isDay() ? R.color.engine_bg_sandstorm
				: R.color.engine_bg_sandstorm_night));
		final Scene scene = new Scene();
		scene.setBackground(new Background(bgColor));
		scene.setBackgroundEnabled(true);

		// mSize starts at 1.2 times the camera width, and count steps of sgap shrink it to
		// mSize/3.8. With width 1000 the sizes run from about 1073.7 down to about 315.8, in steps
		// of about 126.3.
		float mSize = sCameraWidth * 1.2f;
		float cx = sCameraWidth / 2;
		// Uses the width for both axes, so the centre sits width/2 from the left edge and width/2
		// from the top.
		float cy = sCameraWidth / 2;
		int count = mTaiYangColorList.size();
		float sgap = (mSize - mSize / 3.8f)/count;
		for (int i = 0; i < count ; i++) {
			// Shrinking happens before each sprite is made, so even the first sprite is one step
			// smaller than 1.2 times the width.
			mSize -= sgap;
			Sprite s = new Sprite(cx - mSize / 2,
					cy - mSize / 2, mSize, mSize,
					mTaiyang2Texture,
					mEngineController.getVertexBufferObjectManager());
			// Each sprite loops a 20–35 second rotation with its own start and end angle (sprite i
			// runs from i*22 to i*15+360 degrees), so the layers drift out of phase.
			s.registerEntityModifier(new LoopEntityModifier(
					new RotationModifier(MathUtils.random(20f, 35f),// 控制这个时间，转动快慢
							i * 22, i * 15 + 360)));
			s.setColor(mTaiYangColorList.get(i));
			scene.attachChild(s);
		}
		// Good air (YOU) or a missing AQI gives a sun-only scene with no sand particles.
		if(mAQI != null && mAQI.findAItem() != AirLevel.YOU){
			// Example camera 720x1280: cy=360, so size=(1280-360)*3.5=3220, l=1610 and the
			// rectangle sits at (-1250,-1250), putting its centre on (360,360).
			int size = (int) ((sCameraHeight - cy)*3.5f);
			float l = size/2;
			Rectangle anchor = new Rectangle(-((int)(l - cx)), -((int)(l - cy)), size, size,
					this.mEngineController.getVertexBufferObjectManager(),
					DrawType.STATIC);
			anchor.setRotationCenter(l, l);
			anchor.setColor(0, 0, 0, 0);
			// The rectangle is fully transparent and turns once per 80 seconds around its centre,
			// carrying every attached particle system around the sun's centre.
			anchor.registerEntityModifier(new LoopEntityModifier(new RotationModifier(80,0,360)));
			addLargePartical(anchor,size,size);
			addMiddlePartical(anchor,size,size);
			addSmallPartical(anchor,size,size);
			if(mainPartical != null){
				// The emitter covers the upper half of the screen (centre at height/4, full width,
				// half height). It spawns one particle per second and keeps at most two, each
				// fading in over 1 second, fading out from 8 to 10 seconds and expiring at 10.
				final SpriteParticleSystem s = new SpriteParticleSystem(
						new RectangleParticleEmitter(sCameraWidth / 2,
								sCameraHeight / 2 / 2, sCameraWidth,
								sCameraHeight / 2), 1, 1, 2, mainPartical,
								mEngineController.getVertexBufferObjectManager());
				s.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-mainPolluMoveSpanX, mainPolluMoveSpanX, -mainPolluMoveSpanY, mainPolluMoveSpanY));
				s.addParticleInitializer(new ScaleParticleInitializer<Sprite>(mParticalScale));
				s.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
				s.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
				s.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));
				scene.attachChild(s);
			}
			// Attached after the major-pollutant system, so the rotating particle layer draws
			// above it.
			scene.attachChild(anchor);
		}
		return scene;
	}

	private void addLargePartical(Rectangle anchor, int width, int height) {
		float cx = width / 2;
		float cy = height / 2;
		int count = 0;
		AirLevel level = mAQI.findAItem();
		// Counts are multiples of rate (8), e.g. ZHONG_WURAN gives 40. An unlisted level leaves
		// count at 0, so no large particles are created.
		switch (level) {
		case YOU:
		case LIANG:
			count = rate * 1;
			break;
		case QING_WURAN:
			count = rate * 3;
			break;
		case ZHONG_WURAN:
			count = rate * 5;
			break;
		case ZHONGDU_WURAN:
			count = rate * 9;
			break;
		case YANZHONG_WURAN:
		case BAOBIAO:
			count = rate * 11;
			break;
		}
		for (ITextureRegion region : large) {
			// Spawn rate runs from count/4 to count/2 per second with a cap of count/large.size();
			// for count 40 that is 10–20 per second with at most 40 particles. The emitter is
			// centred on the anchor and spans all of it.
			final SpriteParticleSystem s = new SpriteParticleSystem(
					new RectangleParticleEmitter(cx, cy, width, height),
					count / 4, count / 2, count / large.size(), region,
					this.mEngineController.getVertexBufferObjectManager());
			// Only large particles use the density-scaled speed; middle and small particles use a
			// fixed ±10.
			s.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
					-moveSpanX, moveSpanX, -moveSpanY, moveSpanY));
			s.addParticleInitializer(new RotationParticleInitializer<Sprite>(
					0, 360));
			s.addParticleInitializer(new ScaleParticleInitializer<Sprite>(
					mParticalScale*0.85f, mParticalScale*1.125f));
			s.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
					1, 0, 1));
			s.addParticleModifier(new AlphaParticleModifier<Sprite>(8,
					10, 1, 0));
			// Adds a further 540 degrees of spin over each particle's 10-second life, on top of
			// its random start angle.
			s.addParticleModifier(new MyRotationParticleModifier<Sprite>(
					0, 10, 0, 540));
			s.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
					10));
			anchor.attachChild(s);
		}
	}

	private void addMiddlePartical(Rectangle anchor, int width, int height) {
		float cx = width / 2;
		float cy = height / 2;
		int count = 0;
		AirLevel level = mAQI.findAItem();
		switch (level) {
		case YOU:
		case LIANG:
			count = rate * 2;
			break;
		case QING_WURAN:
			count = rate * 4;
			break;
		case ZHONG_WURAN:
			count = rate * 6;
			break;
		case ZHONGDU_WURAN:
			count = rate * 10;
			break;
		case YANZHONG_WURAN:
		case BAOBIAO:
			count = rate * 12;
			break;
		}
		for (ITextureRegion region : middle) {
			final SpriteParticleSystem s = new SpriteParticleSystem(
					new RectangleParticleEmitter(cx, cy, width, height),
					count / 4, count / 2, count / middle.size(), region,
					this.mEngineController.getVertexBufferObjectManager());
			// Middle particles use the same lifetime, fade and spin as large ones but a fixed
			// speed range and a lower minimum scale (0.81).
			s.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
					-10, 10, -10, 10));
			s.addParticleInitializer(new RotationParticleInitializer<Sprite>(
					0, 360));
			s.addParticleInitializer(new ScaleParticleInitializer<Sprite>(
					mParticalScale*0.81f, mParticalScale*1.125f));
			s.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
					1, 0, 1));
			s.addParticleModifier(new AlphaParticleModifier<Sprite>(8,
					10, 1, 0));
			s.addParticleModifier(new MyRotationParticleModifier<Sprite>(
					0, 10, 0, 540));
			s.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
					10));
			anchor.attachChild(s);
		}
	}

	private void addSmallPartical(Rectangle anchor, int width, int height) {
		float cx = width / 2;
		float cy = height / 2;
		int count = 0;
		AirLevel level = mAQI.findAItem();
		switch (level) {
		case YOU:
		case LIANG:
			count = rate * 3;
			break;
		case QING_WURAN:
			count = rate * 5;
			break;
		case ZHONG_WURAN:
			count = rate * 7;
			break;
		case ZHONGDU_WURAN:
			count = rate * 11;
			break;
		case YANZHONG_WURAN:
		case BAOBIAO:
			count = rate * 13;
			break;
		}
		for (ITextureRegion region : small) {
			final SpriteParticleSystem s = new SpriteParticleSystem(
					new RectangleParticleEmitter(cx, cy, width, height),
					count / 4, count / 2, count / small.size(), region,
					this.mEngineController.getVertexBufferObjectManager());
			s.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
					-10, 10, -10, 10));
			s.addParticleInitializer(new RotationParticleInitializer<Sprite>(
					0, 360));
			s.addParticleInitializer(new ScaleParticleInitializer<Sprite>(
					mParticalScale*0.81f, mParticalScale*1.125f));
			s.addParticleModifier(new AlphaParticleModifier<Sprite>(0,
					1, 0, 1));
			s.addParticleModifier(new AlphaParticleModifier<Sprite>(8,
					10, 1, 0));
			s.addParticleModifier(new MyRotationParticleModifier<Sprite>(
					0, 10, 0, 540));
			s.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
					10));
			anchor.attachChild(s);
		}
	}
}
