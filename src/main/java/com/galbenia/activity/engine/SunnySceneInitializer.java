/*
 * Builds a sunny-weather AndEngine scene. loadResources picks day or night colour lists and the
 * background colour, loads two ring textures, and creates the WumaiEntity with its particle
 * textures. createScene then stacks tinted concentric rings on a solid background and adds the
 * pollution layer when the air level is anything other than YOU. The two methods share state
 * through the public fields, so loadResources must run before createScene. The lengths of the
 * colour lists decide how many rings are drawn.
 */
package com.galbenia.activity.engine;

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

public class SunnySceneInitializer extends BaseSceneInitializer {

	public WumaiEntity ent;
	public Color backgroundColor;
	public ITextureRegion ringTexture;
	public ITextureRegion rotatingRingTexture;
	/**
	 * One tint per ring; the sizes of these lists set the number of outer and inner rings in
	 * createScene.
	 */
	public List<Color> outRingColors;
	public List<Color> inRingColors;

	public SunnySceneInitializer(WeatherBean we, AirBean air) {
		super(we, air);
	}

	@Override
	public void loadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		outRingColors = new ArrayList<Color>();
		inRingColors = new ArrayList<Color>();
		String[] colors = null;
		String[] inColors = null;
		if (isNight()) {
			backgroundColor = toColor(getContext().getResources().getColor(
					R.color.night_background_color));
			colors = getContext().getResources().getStringArray(
					R.array.sun_outring_night_colors);
			inColors = getContext().getResources().getStringArray(
					R.array.sun_inring_night_colors);
		} else {
			backgroundColor = toColor(getContext().getResources().getColor(
					R.color.day_background_color));
			colors = getContext().getResources().getStringArray(
					R.array.sun_outring_day_colors);
			inColors = getContext().getResources().getStringArray(
					R.array.sun_inring_day_colors);
		}
		// Each entry must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it
		// throws IllegalArgumentException and loading stops part way.
		for (String str : colors) {
			int col = android.graphics.Color.parseColor(str);
			outRingColors.add(toColor(col));
		}
		for (String str : inColors) {
			int col = android.graphics.Color.parseColor(str);
			inRingColors.add(toColor(col));
		}

		// Each 700 by 700 atlas holds a single region placed at its origin, so each ring drawable
		// must fit within 700 pixels a side.
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(
				controller.getTextureManager(), 700, 700,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		rotatingRingTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromResource(textureAtlas, getContext(), R.drawable.ring,
						0, 0);

		final BitmapTextureAtlas textureAtlas2 = new BitmapTextureAtlas(
				controller.getTextureManager(), 700, 700,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ringTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromResource(textureAtlas2, getContext(),
						R.drawable.sun_ring_img, 0, 0);
		// Both atlases are uploaded here; the regions created above can only be drawn once their
		// atlas is loaded.
		controller.engine.getTextureManager().loadTexture(
				textureAtlas);
		controller.engine.getTextureManager().loadTexture(
				textureAtlas2);
		// ent gets the base scale as its particle size factor, then receives its textures from the
		// four ids below; the first and third ids depend on day or night.
		ent = new WumaiEntity(scale);
		int light1 = isNight() ? R.drawable.sun_leaf_img_01_night
				: R.drawable.sun_leaf_img_01;
		int light2 = 2131231931;
		int light3 = isNight() ? 2131231942
				: 2131231943;
		int total5 = findDrawableId("icon_partical_sunny_", getIconSuffix(),
				R.drawable.whiteleaf, R.drawable.greenleaf);
		loadParticleTextures(ent, light1, light2, light3, total5);
	}

	@Override
	public Scene createScene() {
		controller.engine.registerUpdateHandler(new FPSLogger());
		Scene scene = new Scene();
		scene.setBackground(new Background(backgroundColor));
		scene.setBackgroundEnabled(true);
		int count2 = outRingColors.size();
		// Rings start 100 pixels wider than the screen on each side of the doubling; for width
		// 1080, t is 1180 and the first ring is 2360 across.
		float t = this.width + 100;
		float s = 2 * t;
		for (int i = 0; i < count2; i++) {
			// Offsetting by half the side keeps every ring centred on the same point whatever its
			// size.
			Sprite bj = new Sprite(-s / 2, -s / 2, s, s,
					ringTexture, controller.getVertexBufferObjectManager());
			bj.setColor(outRingColors.get(i));
			scene.attachChild(bj);
			// The first step shrinks by 0.67 and later ones by 0.76, so for width 1080 the sides
			// run 2360, 1581.2, 1201.7 and so on.
			s *= i == 0 ? 0.67f : 0.76f;
		}
		int c = inRingColors.size();
		// The inner rings restart from the same side, so each inner ring matches the size of the
		// outer ring with the same index.
		float s2 = 2 * t;
		for (int j = 0; j < c; j++) {
			Sprite bj = new Sprite(-s2 / 2, -s2 / 2, s2, s2,
					rotatingRingTexture, controller.getVertexBufferObjectManager());
			// A random start angle and a random 40 to 60 second period keep the rotating rings out
			// of step with each other.
			bj.setRotation(MathUtils.random(0, 360));
			bj.registerEntityModifier(new LoopEntityModifier(
					new RotationModifier(MathUtils.random(40f, 60f), bj
							.getRotation(), bj.getRotation() + 360)));
			bj.setColor(inRingColors.get(j));
			scene.attachChild(bj);
			float sz = 1f;
			if (j == 0) {
				sz = 0.67f;
			} else {
				sz = 0.76f;
			}
			s2 *= sz;
		}
		// A null airBean or level YOU skips the pollution layer entirely, leaving only the rings.
		if (airBean != null && airBean.findAItem() != AirLevel.YOU) {
			// The square is 2.1 times the screen diagonal so it still covers the screen while
			// rotating; for 1080 by 1920 the diagonal is about 2202.9 and size is 4626, rotating
			// around 2313.
			int size = (int) (Math.sqrt(width * width + height * height) * 2.1);
			ent.addCenteredEntity(controller, scene, size, size, size / 2,
					size / 2, airBean, isNight());
			// The emitter is centred at half the width and a quarter of the height, spanning the
			// full width and half the height; for 1080 by 1920 that is a 1080 by 960 area centred
			// at (540, 480).
			ent.addParticles(controller, scene, width / 2, height / 2 / 2, width,
					height / 2);
		}
		return scene;
	}

}
