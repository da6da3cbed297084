/*
 * Builds the animated rain, thunderstorm and sleet scene from the weather state and air quality
 * data. loadResources picks day or night haze textures for the rain intensity and, for sleet,
 * loads two snowflake textures. createScene must run after it, since it reads the haze entity and
 * the snow texture list set there. createScene tilts the whole scene, sets a plain or flashing
 * background, and stacks several layers of rectangle raindrops. It then adds falling snow for
 * sleet, and lays the haze over everything when air quality is below its best level. The nested
 * classes supply the line-shaped drops, their sizing and the lightning flash.
 */
package com.galbenia.activity.engine;

import android.opengl.GLES20;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BaseSingleValueParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * 雨，雨夹雪
 */
public class RainSceneInitializer extends BaseSceneInitializer {

	public RainSceneInitializer(WeatherBean weather, AirBean aQI) {
		super(weather, aQI);
	}

	/**
	 * Haze and main pollutant layer. It is created on every loadResources call, but only the
	 * states listed in its switch give it textures. createScene attaches it only when air quality
	 * is below the best level.
	 */
	private WumaiEntity mSandstorm;
	/**
	 * Two snowflake textures for sleet. It is set only in the YU_JIA_XUE branch and read only for
	 * that state, so it stays null otherwise.
	 */
	private List<ITextureRegion> mSnowTextureRegionList;

	@Override
	public void loadResources() {
		// Sets the shared asset path of the region factory; the snow regions below come from
		// drawable resources, not assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Made before the switch so it exists for every state, using the particle scale from the
		// base class.
		this.mSandstorm = new WumaiEntity(particleScale);
		// The middle circle texture is the same sunny one for every rain state; only the large,
		// small and main particle textures vary.
		int middleCircleResId = R.drawable.icon_partical_sunny_middle;
		int largeCircleResId, smallCircleResId, mainParticalId;
		// Each branch picks day or night textures through isDay(). A state not listed here falls
		// through, and no haze textures are added.
		switch (weatherBean.weatherState) {
		case YU:
		case YU_DONG:
		case YU_XIAO:
		case YU_XIAO_DAO_ZHONG:
			largeCircleResId = isDay() ? R.drawable.icon_partical_rainsmall_large1 : R.drawable.icon_partical_rainsmall_large1_night;
			smallCircleResId = isDay() ? R.drawable.icon_partical_rainsmall_small : R.drawable.icon_partical_rainsmall_small_night;
			// The main particle drawable is looked up from this prefix and the weather
			// description, with a day and a night PM2.5 drawable passed alongside.
			mainParticalId = findDrawableId("icon_partical_rainsmall_", getWeatherDescription(), R.drawable.icon_partical_rainsmall_pm2_5,
					R.drawable.icon_partical_rainsmall_night_pm2_5);
			addWumaiEntity(mSandstorm, largeCircleResId, middleCircleResId, smallCircleResId, mainParticalId);
			break;
		case YU_JIA_XUE:
			largeCircleResId = isDay() ? R.drawable.icon_partical_rainsnow_large1 : R.drawable.icon_partical_rainsnow_large1_night;
			smallCircleResId = isDay() ? R.drawable.icon_partical_rainsnow_small : R.drawable.icon_partical_rainsnow_small_night;
			mainParticalId = findDrawableId("icon_partical_rainsnow_", getWeatherDescription(), R.drawable.icon_partical_rainsnow_pm2_5,
					R.drawable.icon_partical_rainsnow_night_pm2_5);
			addWumaiEntity(mSandstorm, largeCircleResId, middleCircleResId, smallCircleResId, mainParticalId);
			// 加载雪花贴图，雨中夹雪
			{
				mSnowTextureRegionList = new ArrayList<ITextureRegion>();
				// Each snow texture gets its own atlas holding one region at 0,0, sized 26x26 and
				// 38x41 here; the drawables must fit these bounds.
				BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(engineController.getTextureManager(), 26, 26,
						TextureOptions.DEFAULT);
				ITextureRegion mSnow2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(mBitmapTextureAtlas, getContext(),
						R.drawable.icon_weather_xue_2, 0, 0);
				BitmapTextureAtlas mBigSnowTextureAtlas = new BitmapTextureAtlas(engineController.getTextureManager(), 38, 41, TextureOptions.DEFAULT);
				ITextureRegion mSnow3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(mBigSnowTextureAtlas, getContext(),
						R.drawable.icon_weather_xue_3, 0, 0);
				mSnowTextureRegionList.add(mSnow2TextureRegion);
				mSnowTextureRegionList.add(mSnow3TextureRegion);
				// The atlases are loaded into the texture manager only after their regions are
				// created, and the regions cannot draw until this load.
				engineController.engine.getTextureManager().loadTexture(mBitmapTextureAtlas);
				engineController.engine.getTextureManager().loadTexture(mBigSnowTextureAtlas);
			}
			break;
		case YU_ZHEN:
		case YU_LEI_ZHEN:
			largeCircleResId = isDay() ? R.drawable.icon_partical_rainlei_large1 : R.drawable.icon_partical_rainlei_large1_night;
			smallCircleResId = isDay() ? R.drawable.icon_partical_rainlei_small : R.drawable.icon_partical_rainlei_small_night;
			mainParticalId = findDrawableId("icon_partical_rainlei_", getWeatherDescription(), R.drawable.icon_partical_rainlei_pm2_5,
					R.drawable.icon_partical_rainlei_night_pm2_5);
			addWumaiEntity(mSandstorm, largeCircleResId, middleCircleResId, smallCircleResId, mainParticalId);
			break;
		case YU_ZHONG:
		case YU_ZHONG_DAO_DA:
		case YU_DA:
		case YU_DA_DAO_BAO:
		case YU_BAO:
		case YU_DA_BAO:
		case YU_BAO_DAO_DABAO:
		case YU_DABAO_DAO_TEDA:
			largeCircleResId = isDay() ? R.drawable.icon_partical_rain_large1 : R.drawable.icon_partical_rain_large1_night;
			smallCircleResId = isDay() ? R.drawable.icon_partical_rain_small : R.drawable.icon_partical_rain_small_night;
			mainParticalId = findDrawableId("icon_partical_rain_", getWeatherDescription(), R.drawable.icon_partical_rain_pm2_5,
					R.drawable.icon_partical_rain_night_pm2_5);
			addWumaiEntity(mSandstorm, largeCircleResId, middleCircleResId, smallCircleResId, mainParticalId);
			break;
		}
	}

	/**
	 * Relies on loadResources having run, because mSandstorm and, for sleet,
	 * mSnowTextureRegionList are read here.
	 */
	@Override
	public Scene createScene() {
		// An FPS logger is registered on the engine each time a scene is built.
		engineController.engine.registerUpdateHandler(new FPSLogger());

		float ROTATION = 30;
		// ROTATION is in degrees; the scene is tilted 30° so rain falls on a slant, and the angle
		// is turned into radians for cos/sin.
		double angle = (ROTATION / 180) * Math.PI;
		// Bounding box of the camera rectangle after a 30° turn, so the rotated scene still covers
		// the whole screen. Example with 480x800: width = 480*0.866 + 800*0.5 ≈ 816, height =
		// 480*0.5 + 800*0.866 ≈ 933.
		float sceneW = (float) (width * Math.cos(angle) + height * Math.sin(angle));
		float sceneH = (float) (width * Math.sin(angle) + height * Math.cos(angle));
		final Scene scene = new Scene();
		// The rotation pivots on the screen centre, so the tilted scene stays centred on the
		// camera.
		scene.setRotation(ROTATION);
		scene.setRotationCenter(width / 2, height / 2);

		// 雨滴层数、粒子数和粗细
		float width0 = 8.0f;
		float width1 = 1.0f;
		// These starting values are overwritten by every branch of the switch, including default,
		// which uses 6 layers.
		int particleSize = 300;
		int rainSize = 2;
		switch (weatherBean.weatherState) {
		case YU_XIAO:
		case YU_JIA_XUE:
		case YU:
			particleSize = 100;
			rainSize = 2;
			width1 = 1;
			break;
		case YU_DONG:
		case YU_ZHEN:
		case YU_XIAO_DAO_ZHONG:
		case YU_LEI_ZHEN:
			particleSize = 200;
			rainSize = 3;
			width0 = 10;
			width1 = 3;
			break;
		case YU_ZHONG:
		case YU_ZHONG_DAO_DA:
			particleSize = 200;
			rainSize = 3;
			width0 = 10;
			width1 = 3;
			break;
		case YU_DA:
		case YU_DA_DAO_BAO:
			particleSize = 300;
			rainSize = 3;
			width0 = 16;
			width1 = 8;
			break;
		case YU_BAO:
			particleSize = 300;
			rainSize = 3;
			width0 = 16;
			width1 = 8;
			break;
		case YU_DA_BAO:
		case YU_BAO_DAO_DABAO:
		case YU_DABAO_DAO_TEDA:
			particleSize = 400;
			rainSize = 4;
			width0 = 20;
			width1 = 10;
			break;
		default:
			particleSize = 300;
			rainSize = 6;
			width0 = 8;
			width1 = 1;
		}
		// The background is set before the rain layers. For a thunderstorm this also attaches the
		// flash mask first, so the rain is drawn over it.
		setSceneBackground(scene, sceneW, sceneH);

		// Each layer i runs from near (i=0) to far: later layers are slower, fainter,
		// shorter-lived and thinner. Example with rainSize=3, width0=10, width1=3: vMax = 2200,
		// 1400, 600; alpha = 0.77, 0.53, 0.3; line width ≈ 7.7, 5.3, 3.
		for (int i = 0; i < rainSize; i++) {
			// 雨滴产生速率
			float n1 = (i + 3) * 1.2f;
			// 下落速度
			float vMax = 1000.0f - 800.0f * (i + 1) / (rainSize);
			// With rainSize=2, layer 0 goes from 600 to 1800 and layer 1 from 200 to 600.
			vMax *= 3;
			// vMin ends up 20% above vMax; both go to the velocity initializer in this order as
			// they stand.
			float vMin = vMax * 1.2f;
			// 透明度
			float a = 1 - 0.7f * (i + 1) / (rainSize);
			// Lifetime grows with the layer index: layer 0 lives 1 s and layer 2 lives 3 s.
			float duration = 1.0f * (i + 1);
			// Despite its name, len1 becomes each drop's line width. It steps from width0 toward
			// width1 and equals width1 on the last layer. The drop's length is drawn from 200 to
			// 400 by the initializer below.
			float len1 = width0 - (width0 - width1) * (i + 1) / (rainSize);

			// Drops spawn in a strip 10 high, centred 100 above the top edge. It is centred on the
			// screen horizontally and sceneW wide, so the tilted scene has rain at both sides.
			IParticleEmitter ps = new RectangleParticleEmitter(width / 2, -100, sceneW, 10);
			// The rate runs from n1 to 3·n1 per second, with at most particleSize drops alive.
			// Since n1 is (i+3)·1.2, layer 0 emits 3.6 to 10.8 drops and layer 2 emits 6 to 18.
			ParticleSystem<Rectangle> particleSystem = new RainParticleSystem(ps, n1, n1 * 3, particleSize, engineController
					.getVertexBufferObjectManager());
			// Only reached when rainSize is at least 3, so the yellow tint touches the third layer
			// alone and never appears in the two-layer light rain states.
			if (i == 2) {
				particleSystem.addParticleInitializer(new ColorParticleInitializer<Rectangle>(Color.YELLOW));
			}
			// 模式
			particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Rectangle>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
			// 下落速度
			particleSystem.addParticleInitializer(new VelocityParticleInitializer<Rectangle>(-0, -0, vMax, vMin));
			// 透明度
			particleSystem.addParticleInitializer(new AlphaParticleInitializer<Rectangle>(a, a));
			// 初始大小
			particleSystem.addParticleInitializer(new ScaleParticleInitializer<Rectangle>(a, a));
			// 持续时间
			particleSystem.addParticleInitializer(new ExpireParticleInitializer<Rectangle>(duration));
			// 下落长度
			particleSystem.addParticleInitializer(new LineLengthWidthParticleInitializer(200, 400, len1));

			scene.attachChild(particleSystem);
		}
		// 下雪
		if (weatherBean.weatherState == WeatherBean.WState.YU_JIA_XUE) {
			// Two thirds of the screen height; for example, 533 on an 800-pixel-high screen after
			// integer division.
			int y = height * 2 / 3;
			// One particle system per snow texture, so both flake sizes fall side by side.
			for (ITextureRegion TextureRegion : mSnowTextureRegionList) {
				// Snow spawns in a band y tall centred at y/2, that is over the top two thirds of
				// the screen, at 2 to 5 flakes per second with at most 10 alive per texture.
				SpriteParticleSystem sps = new SpriteParticleSystem(new RectangleParticleEmitter(width / 2, y / 2, height, y), 2, 5, 10,
						TextureRegion, engineController.getVertexBufferObjectManager());
				// Blended additively (source alpha over GL_ONE), like the rain.
				sps.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GL10.GL_SRC_ALPHA, GL10.GL_ONE));
				// Sideways drift from -10 to 10 with a steady vertical speed of 40; the
				// acceleration below adds a small random sideways push.
				sps.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, 40, 40));
				sps.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 5, 5, 5));
				sps.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
				sps.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6));
				sps.addParticleInitializer(new ScaleParticleInitializer<Sprite>(particleScale));
				// Flakes grow from 0 to full scale over their whole 6 s life; alpha fades in over
				// 0–2 s and out over 4–6 s, so none vanishes abruptly at expiry.
				sps.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 6, 0, particleScale));
				sps.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 0.0f, 0.8f));
				sps.addParticleModifier(new AlphaParticleModifier<Sprite>(4, 6, 0.8f, 0.0f));
				scene.attachChild(sps);
			}

		}
		// The haze and main pollutant particles are drawn only when air quality is known and not
		// at the best level.
		if (airBean != null && airBean.findAItem() != AirLevel.YOU) {
			// Side set to 2.1× the screen diagonal so the square haze layer still covers the
			// screen after the 30° scene rotation.
			int w = (int) (Math.sqrt(width * width + height * height) * 2.1);
			// With 480x800 the diagonal is about 933, so w is 1959, and the layer is given a w by
			// w box centred at w/2.
			mSandstorm.addCenteredEntity(engineController, scene, w, w, w / 2, w / 2, airBean, isNight());
			// Pollutant particles come from a band over the top half of the screen: with 480x800,
			// it is centred at (240, 200), 480 wide and 400 high.
			mSandstorm.addParticles(engineController, scene, width / 2, (height / 2) / 2, width, height / 2);
		}
		return scene;
	}

	/**
	 * Chooses the background colour by weather state and hour. A thunderstorm gets a
	 * LightningBackground plus a full-scene mask; every other state gets a plain Background.
	 */
	private void setSceneBackground(final Scene scene, final float sceneW, final float sceneH) {
		Calendar c = Calendar.getInstance();
		// Day here is 06:00 to 17:59 by the device clock, computed on its own and not through
		// isDay().
		int h = c.get(Calendar.HOUR_OF_DAY);
		boolean isDay = (h >= 6 && h <= 17);
		Color color = null;
		switch (weatherBean.weatherState) {
		case YU_XIAO:
		case YU_XIAO_DAO_ZHONG:
		case YU:
		case YU_DONG:
		// default shares the light rain colour, so any state not listed still gets a background
		// and color is never left null.
		default:
			color = toColor(getColor(isDay ? R.color.engine_bg_rain_small : R.color.engine_bg_rain_small_night));
			break;
		case YU_JIA_XUE:
			color = toColor(getColor(isDay ? R.color.engine_bg_rain_snow : R.color.engine_bg_rain_snow_night));
			break;
		case YU_LEI_ZHEN:
			color = toColor(getColor(isDay ? R.color.engine_bg_rain_light : R.color.engine_bg_rain_light_night));
			break;
		case YU_ZHONG:
		case YU_ZHONG_DAO_DA:
		case YU_DA:
		case YU_DA_DAO_BAO:
		case YU_BAO:
		case YU_DA_BAO:
		case YU_BAO_DAO_DABAO:
		case YU_DABAO_DAO_TEDA:
			color = toColor(getColor(isDay ? R.color.engine_bg_rain : R.color.engine_bg_rain_night));
			break;
		}
		if (weatherBean.weatherState == WeatherBean.WState.YU_LEI_ZHEN) {
			// The rotated bounding box is larger than the camera; shifting by half the excess
			// centres the flash mask over the screen.
			float x = (sceneW - width) / 2;
			// With 480x800, sceneW is about 816 and sceneH about 933, so the mask starts near
			// (-168, -67).
			float y = (sceneH - height) / 2;
			// 绘制雷電效果
			Rectangle masker = new Rectangle(-x, -y, sceneW, sceneH, engineController.getVertexBufferObjectManager());
			// The mask starts fully transparent; LightningBackground changes only its colour to
			// flash.
			masker.setColor(0, 0, 0, 0);
			// The flash recolours the mask, not the background, so the base colour chosen above
			// stays in place.
			scene.setBackground(new LightningBackground(masker, color.getRed(), color.getGreen(), color.getBlue()));
			scene.attachChild(masker);
		} else {
			scene.setBackground(new Background(color));
		}
	}

	// 竖线效果，长度可控
	static class RainParticleSystem extends ParticleSystem<Rectangle> {
		private static final long RANDOM_SEED = 1234567890;
		/**
		 * Fixed seed: every instance shares one generator, so the random sequence repeats each
		 * time the process starts.
		 */
		static Random random = new Random(RANDOM_SEED);

		/**
		 * Passes every argument through to ParticleSystem; only the other constructor is used in
		 * this file.
		 */
		public RainParticleSystem(float pX, float pY, IEntityFactory<Rectangle> pEntityFactory, IParticleEmitter pParticleEmitter, float pRateMinimum,
				float pRateMaximum, int pParticlesMaximum) {
			super(pX, pY, pEntityFactory, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
		}

		/**
		 * Places the system at 0,0 and builds each drop through the factory below.
		 */
		public RainParticleSystem(IParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
				final VertexBufferObjectManager pVertexBufferObjectManager) {
			super(0, 0, new IEntityFactory<Rectangle>() {
				@Override
				public Rectangle create(float pX, float pY) {
					// Each drop starts as a 3x100 rectangle; LineLengthWidthParticleInitializer
					// then sets its real width and length.
					Rectangle res = new Rectangle(pX, pY, 3, 100, pVertexBufferObjectManager);
					// The default drop colour is a light blue at full alpha. The third layer's
					// colour initializer and the alpha initializer change it per particle.
					res.setColor(0.23f, 0.4f, 0.73f, 1);
					return res;
				}
			}, pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
		}
	}

	/**
	 * Reuses the single random value as the line height, while the width is fixed per particle
	 * system.
	 */
	static class LineLengthWidthParticleInitializer extends BaseSingleValueParticleInitializer<Rectangle> {
		float width;

		/**
		 * pMinValue and pMaxValue bound the random length, while width is fixed for every drop of
		 * one system.
		 */
		public LineLengthWidthParticleInitializer(float pMinValue, float pMaxValue, float width) {
			super(pMinValue, pMaxValue);
			this.width = width;
		}

		@Override
		protected void onInitializeParticle(final Particle<Rectangle> pParticle, final float pValue) {
			Rectangle entity = pParticle.getEntity();
			entity.setWidth(width);
			// pValue is drawn per particle between the two bounds, which are 200 to 400 for the
			// rain.
			entity.setHeight(pValue);
		}
	}

	/**
	 * Flash cycle: wait DELAY_LIGHT seconds, then toggle the mask white and transparent until
	 * lightCount drops below zero, then reset and wait again.
	 */
	static class LightningBackground extends ParallaxBackground {
		/**
		 * Seconds of quiet before each burst.
		 */
		static final float DELAY_LIGHT = 5f;
		static final int sCount = 5;// 最多出现次数
		static final long RANDOM_SEED = 1234567890;
		/**
		 * Shared by all instances with a fixed seed, so the flicker gap sequence is the same on
		 * each process start.
		 */
		static Random random = new Random(RANDOM_SEED);
		// 闪电遮罩
		Rectangle rectangle;
		// 距离上次闪电的时间
		float elapased = 0;
		// 闪电个数
		int lightCount = sCount;
		// 白色状态
		boolean white = false;
		// 闪烁计时
		float lightElapased;
		// 闪烁间隔时间
		float lightStep;

		/**
		 * The colour is the plain background drawn behind the scene; the mask does the flashing.
		 */
		public LightningBackground(Rectangle pMasker, float pRed, float pGreen, float pBlue) {
			super(pRed, pGreen, pBlue);
			this.rectangle = pMasker;
		}

		/**
		 * Called every frame with the time since the last one. It walks a cycle of waiting,
		 * flashing and resetting.
		 */
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			super.onUpdate(pSecondsElapsed);
			// elapased only grows during the quiet phase; the reset branch sets it back to 0.
			if (elapased < DELAY_LIGHT) {
				elapased += pSecondsElapsed;
				return;
			}
			// Counting runs down to -1 inclusive, so each burst holds sCount+1 flashes (6 with
			// sCount=5).
			if (lightCount >= 0) {
				// lightStep is 0 on the first flash, so the first white frame comes right after
				// the delay.
				if (lightElapased < lightStep) {// 时间间隔
					lightElapased += pSecondsElapsed;
					return;
				}
				if (white) {// 白色后恢复透明
					rectangle.setColor(0, 0, 0, 0);// 全透明
					white = false;
					lightCount--;
					lightElapased = 0;
					// The gap before the next flash is 0 to 0.1 s, which gives a quick flicker.
					lightStep = random.nextFloat() / 10f;// 随机间隔
				} else {// 变为白色
					// White at 0.7 alpha lights up the scene without hiding the rain entirely.
					rectangle.setColor(1, 1, 1, 0.7f);
					// White lasts one frame. lightElapased is not reset here, so on the next
					// update it still exceeds lightStep and the mask turns clear again.
					white = true;
				}
			} else {
				// The reset takes one frame, after which the 5 s wait starts over.
				lightCount = sCount;// 重置
				elapased = 0;
				lightElapased = 0;
				// Clear the mask on reset so no white frame is left showing during the quiet
				// delay.
				rectangle.setColor(0, 0, 0, 0);// 全透明
			}
		}
	}
}
