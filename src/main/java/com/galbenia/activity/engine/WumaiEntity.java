/*
 * Draws the pollution particle layer. A transparent rectangle that turns once every 80 seconds
 * carries up to three tiers of sprite particle systems, one system per texture in each tier, and
 * each tier's spawn counts grow with the AirBean level. At night the rectangle is also tinted
 * darker by level. addParticles adds a separate drifting particle system straight to the scene.
 * Textures arrive only through setTextures, which must run before the add methods: a null tier
 * list is skipped, and a null single texture adds nothing.
 */
package com.galbenia.activity.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.engine.MyRotationParticleModifier;
import com.galbenia.activity.base.App;

import java.util.List;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;

public class WumaiEntity {

	public final float size;
	public List<ITextureRegion> firstTypeTexture;
	public List<ITextureRegion> secondTypeTexture;
	public List<ITextureRegion> thridTypeTexture;
	public ITextureRegion particalTexture;
	public final float velXRange; // X方向初始速度范围
	public final float velYRange; // Y方向初始速度范围
	public final float speedX;
	public final float speedY;
	/**
	 * Every tier count is a multiple of fcount; with 8, primary counts range from 8 for YOU and
	 * LIANG to 88 for YANZHONG_WURAN and BAOBIAO.
	 */
	public int fcount = 8; // 生成数量基数

	/**
	 * Velocities are scaled by screen density and need App.getInstance() to be ready; at density
	 * 3, velXRange is 30 and speedX 60 pixels per second.
	 */
	public WumaiEntity(float size) {
		this.size = size;
		float ratio = App.getInstance().getResources().getDisplayMetrics().density;
		velXRange = 10 * ratio;
		velYRange = 10 * ratio;
		speedX = 20 * ratio;
		speedY = 20 * ratio;
	}

	public void addEntity(EngineController ec, Scene scene, int x,
			int y, int w, int h, float rx, float ry, AirBean ab,
			boolean isnight) {
		Rectangle ent = new Rectangle(x, y, w, h,
				ec.getVertexBufferObjectManager(), DrawType.STATIC);
		ent.setRotationCenter(rx, ry);
		// Alpha 0 keeps the rectangle itself invisible by day; it serves as a rotating parent, so
		// its particle children turn with it around (rx, ry).
		ent.setColor(0, 0, 0, 0);
		ent.registerEntityModifier(new LoopEntityModifier(new RotationModifier(80, 0, 360)));
		// At night YOU returns before anything is attached, so no layer appears; LIANG matches no
		// case, so the rectangle stays fully transparent but still gets particles.
		if (isnight) {
			AirLevel als = ab.findAItem();
			switch (als) {
			case YOU:
				// 夜间空气优时不添加实体
				return;
			case QING_WURAN:
				ent.setColor(0, 0, 0, 0.1f);
				break;
			case ZHONG_WURAN:
				ent.setColor(0, 0, 0, 0.2f);
				break;
			case YANZHONG_WURAN:
			case ZHONGDU_WURAN:
			case BAOBIAO:
				ent.setColor(0, 0, 0, 0.3f);
				break;
			}
		}
		// Each tier returns early on its own when its texture list is null, so any subset of the
		// three tiers can appear.
		addPrimaryParticles(ec, ent, w, h, rx, ry, ab);
		addSecondaryParticles(ec, ent, w, h, rx, ry, ab);
		addTertiaryParticles(ec, ent, w, h, rx, ry, ab);
		scene.attachChild(ent);
	}

	/**
	 * 添加初级粒子
	 */
	public final void addPrimaryParticles(EngineController ec, Rectangle ent, int w, int h,
			float rx, float ry, AirBean ab) {
		if (firstTypeTexture == null) {
			return;
		}

		AirLevel als = ab.findAItem();
		int cnt = 0;
		switch (als) {
		case BAOBIAO:
			cnt = 11 * fcount;
			break;
		case QING_WURAN:
			cnt = 3 * fcount;
			break;
		case ZHONG_WURAN:
			cnt = 5 * fcount;
			break;
		case ZHONGDU_WURAN:
			cnt = 9 * fcount;
			break;
		case YANZHONG_WURAN:
			cnt = 11 * fcount;
			break;
		case YOU:
		case LIANG:
			cnt = fcount;
			break;
		}
		for (ITextureRegion p : firstTypeTexture) {
			// cnt/4 and cnt/2 are the minimum and maximum spawn rates per second, and cnt divided
			// by the list size caps live particles per system. For ZHONG_WURAN with fcount 8, cnt
			// is 40, rates are 10 to 20, and with two textures the cap is 20 per system. The
			// emitter is centred at (rx, ry), the rectangle's middle when called through
			// addCenteredEntity.
			ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(
					new RectangleParticleEmitter(rx, ry, w, h), cnt / 4,
					cnt / 2, cnt / firstTypeTexture.size(), p, ec.getVertexBufferObjectManager());

			particleSystem
					.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-velXRange,
							velXRange, -velYRange, velYRange));
			particleSystem.addParticleInitializer(
					new RotationParticleInitializer<Sprite>(0, 360));
			particleSystem.addParticleInitializer(
					new ScaleParticleInitializer<Sprite>(0.56f * size, 1.125f
							* size));

			// Particles fade in over their first second and fade out between 8 and 10 seconds,
			// ending with the 10-second lifetime set below.
			particleSystem.addParticleModifier(
					new AlphaParticleModifier<Sprite>(0, 1f, 0, 1));
			particleSystem.addParticleModifier(
					new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
			// The primary tier passes an end value of 540 here, where the other two tiers pass
			// 360.
			particleSystem.addParticleModifier(
					new MyRotationParticleModifier<Sprite>(0, 10, 0, 540));

			particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

			ent.attachChild(particleSystem);
		}
	}

	/**
	 * 添加次级粒子，中粒子数
	 */
	public final void addSecondaryParticles(EngineController ec, Rectangle ent, int w, int h,
			float rx, float ry, AirBean ab) {
		if (secondTypeTexture == null) {
			return;
		}

		AirLevel als = ab.findAItem();
		int cnt = 0;
		// Each count is one fcount above the primary tier's at the same level, from 2 to 12 times
		// fcount.
		switch (als) {
		case BAOBIAO:
			cnt = 12 * fcount;
			break;
		case QING_WURAN:
			cnt = 4 * fcount;
			break;
		case ZHONG_WURAN:
			cnt = 6 * fcount;
			break;
		case ZHONGDU_WURAN:
			cnt = 10 * fcount;
			break;
		case YANZHONG_WURAN:
			cnt = 12 * fcount;
			break;
		case YOU:
		case LIANG:
			cnt = 2 * fcount;
			break;
		}
		for (ITextureRegion p : secondTypeTexture) {
			ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(
					new RectangleParticleEmitter(rx, ry, w, h), cnt / 4,
					cnt / 2, cnt / secondTypeTexture.size(), p, ec.getVertexBufferObjectManager());

			particleSystem
					.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-velXRange,
							velXRange, -velYRange, velYRange));
			particleSystem.addParticleInitializer(
					new RotationParticleInitializer<Sprite>(0, 360));
			particleSystem.addParticleInitializer(
					new ScaleParticleInitializer<Sprite>(0.56f * size, 1.125f
							* size));

			particleSystem.addParticleModifier(
					new AlphaParticleModifier<Sprite>(0, 1f, 0, 1));
			particleSystem.addParticleModifier(
					new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
			particleSystem.addParticleModifier(
					new MyRotationParticleModifier<Sprite>(0, 10, 0, 360));

			particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

			ent.attachChild(particleSystem);
		}
	}

	/**
	 * 添加三级粒子，高粒子数
	 */
	public final void addTertiaryParticles(EngineController ec, Rectangle ent, int w, int h,
			float rx, float ry, AirBean ab) {
		if (thridTypeTexture == null) {
			return;
		}

		AirLevel als = ab.findAItem();
		int cnt = 0;
		// Counts run one fcount above the secondary tier's, from 3 to 13 times fcount, giving the
		// most particles of the three tiers.
		switch (als) {
		case BAOBIAO:
			cnt = 13 * fcount;
			break;
		case QING_WURAN:
			cnt = 5 * fcount;
			break;
		case ZHONG_WURAN:
			cnt = 7 * fcount;
			break;
		case ZHONGDU_WURAN:
			cnt = 11 * fcount;
			break;
		case YANZHONG_WURAN:
			cnt = 13 * fcount;
			break;
		case YOU:
		case LIANG:
			cnt = 3 * fcount;
			break;
		}
		for (ITextureRegion p : thridTypeTexture) {
			ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(
					new RectangleParticleEmitter(rx, ry, w, h), cnt / 4,
					cnt / 2, cnt / thridTypeTexture.size(), p, ec.getVertexBufferObjectManager());

			particleSystem
					.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-velXRange,
							velXRange, -velYRange, velYRange));
			particleSystem.addParticleInitializer(
					new RotationParticleInitializer<Sprite>(0, 360));
			particleSystem.addParticleInitializer(
					new ScaleParticleInitializer<Sprite>(0.56f * size, 1.125f
							* size));

			particleSystem.addParticleModifier(
					new AlphaParticleModifier<Sprite>(0, 1f, 0, 1));
			particleSystem.addParticleModifier(
					new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
			particleSystem.addParticleModifier(
					new MyRotationParticleModifier<Sprite>(0, 10, 0, 360));

			particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

			ent.attachChild(particleSystem);
		}
	}

	/**
	 * This system is attached to the scene rather than to the rotating rectangle, so it does not
	 * turn; it spawns 1 to 2 particles per second with at most 2 alive.
	 */
	public void addParticles(EngineController ec, Scene scene, int x,
			int y, int w, int h) {
		if (particalTexture != null) {
			final ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(
					new RectangleParticleEmitter(x, y, w, h), 1, 2, 2,
					particalTexture, ec.getVertexBufferObjectManager());
			// X velocity lies between -speedX and 0 and Y between 0 and speedY, so particles drift
			// toward negative X and positive Y or not at all on an axis.
			particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
					-speedX, 0, 0, speedY));
			// A fixed scale of size is used, unlike the random 0.56 to 1.125 times size range of
			// the tiers.
			particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(size));

			particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1,
					0, 1));
			particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10,
					1, 0));

			particleSystem
					.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

			scene.attachChild(particleSystem);
		}
	}

	/**
	 * 这个方法用来加中心粒子实体
	 */
	public void addCenteredEntity(EngineController ec, Scene scene, int w,
			int h, float rx, float ry, AirBean ab, boolean isnight) {
		// With rx and ry at half of w and h, as SunnySceneInitializer passes them, the rectangle's
		// centre and rotation point sit at the scene origin.
		addEntity(ec, scene, (-w / 2), (-h / 2), w, h, rx, ry, ab,
				isnight);
	}

	/**
	 * The lists are stored as given, not copied, so later changes to them affect systems added
	 * afterwards; a null list disables its tier.
	 */
	public void setTextures(List<ITextureRegion> type1,
			List<ITextureRegion> type2, List<ITextureRegion> type3,
			ITextureRegion partical) {
		firstTypeTexture = type1;
		secondTypeTexture = type2;
		thridTypeTexture = type3;
		particalTexture = partical;
	}
}
