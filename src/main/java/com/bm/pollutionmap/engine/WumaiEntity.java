/*
 * Builds AndEngine particle effects that draw haze whose density follows an air-quality level. The
 * constructor fixes the particle scale and drift speeds from screen density, and setTextureRegion
 * supplies the textures; each particle layer is skipped while its texture is null. addSandstorm
 * makes a transparent, slowly rotating rectangle, tints it by level in daytime, hangs large,
 * middle and small particle layers on it, then attaches it to the scene. addMainPartical adds a
 * separate sparse system straight to the scene. The rate field multiplies every layer count, so
 * setRate must precede addSandstorm to matter.
 */
package com.bm.pollutionmap.engine;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.galbenia.activity.base.App;

import java.util.List;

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
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;

/**
 * 雾霾实体类
 */
public class WumaiEntity {
	
	private  List<ITextureRegion> largeList;
	
	private  List<ITextureRegion> middleList;
	
	private  List<ITextureRegion> smallList;
	
	private ITextureRegion mainPartical;
	
	/**
	 * Base size factor for every particle; layers pick a random size between 0.56 and 1.125 of it.
	 */
	private final float scale;
	
	/**
	 * Multiplier for per-level particle counts in all three layers; default 8.
	 */
	int rate = 8;

    private final float moveSpanX;

    private final float moveSpanY;

    private final float mainPolluMoveSpanX;

    private final float mainPolluMoveSpanY;
	
	public  WumaiEntity(float scale) {
		this.scale = scale;
        // Drift bounds follow display density, so with density 3 the layer span is 30 and the
        // main-particle span is 60.
        float dimension = App.getInstance().getResources()
                .getDisplayMetrics().density;
        moveSpanX = 10 * dimension;
        moveSpanY = moveSpanX;
        mainPolluMoveSpanX = 20 * dimension;
        mainPolluMoveSpanY = mainPolluMoveSpanX;
	}
	
	public void setTextureRegion(List<ITextureRegion> largeList,List<ITextureRegion> middleList,
			List<ITextureRegion> smallList,ITextureRegion mainPartical) {
		this.largeList = largeList;
		this.middleList = middleList;
		this.smallList = smallList;
		this.mainPartical = mainPartical;
	}
    
    
    /**
     * Centers the drawn rectangle on the origin, e.g. width 400 and height 300 give pX -200 and pY
     * -150; odd sizes round toward zero.
     */
    public void addSandstorm(EngineController control ,Scene scene ,int width ,int height ,float posX ,float posY ,AirBean bean,boolean isDay) {
        addSandstorm(control, scene, -width/2, -height/2, width, height, posX, posY, bean,isDay);
    }
	
	 /**
     * 添加雾霾
     *
     * @param control
     * @param scene
     * @param pX      绘制内容的x位置，相对中心点
     * @param pY      同上
     * @param width   暴风雪的宽
     * @param height  暴风雪的高
     * @param posX    旋转中心点x
     * @param posY    旋转中心点y
     */
    public void addSandstorm(EngineController control, Scene scene, int pX, int pY,
                             int width, int height, float posX, float posY, AirBean bean,boolean isDay) {
        // This rectangle is the parent of every layer, so its rotation carries all particles with
        // it.
        Rectangle background = new Rectangle(pX, pY, width, height, control.getVertexBufferObjectManager(), DrawType.STATIC);
        background.setRotationCenter(posX, posY);
        // Starts fully transparent; at night it stays that way and only the particles show.
        background.setColor(0,0,0,0.0f);
        // One full turn every 80 seconds, repeated without end.
        background.registerEntityModifier(new LoopEntityModifier(new RotationModifier(80, 0, 360)));
        if(isDay) {
			// In daytime, YOU returns before any layer is built or anything is attached, so
			// nothing appears; LIANG has no case here, so it keeps a clear background but still
			// gets particles.
			AirLevel path = bean.findAItem();
			switch (path) {
			case YOU:
				return;
			case QING_WURAN :
				background.setColor(0,0,0,0.1f);
				break;
			case ZHONG_WURAN :
				background.setColor(0,0,0,0.2f);
				break;

			case ZHONGDU_WURAN:
			case YANZHONG_WURAN:
			case BAOBIAO:
				background.setColor(0,0,0,0.3f);
				break;
			}
		}
       // Layers are attached to the rectangle in this order and share its size, each emitter
       // centered on the rotation center.
       addLargePartical(control, background, width, height, posX, posY, bean);
       addMiddlePartical(control, background, width, height, posX, posY, bean);
       addSmallPartical(control, background, width, height, posX, posY, bean);
        // Attached only after all layers are children, so the scene receives the finished tree.
        scene.attachChild(background);
    }
    
    public void addMainPartical(EngineController control ,Scene scene ,int centerX ,int centerY ,int width ,int height) {
    	// Without a main texture this adds nothing.
    	if(mainPartical != null) {
    		// Emits 1 to 2 particles per second with at most 2 alive at once.
    		SpriteParticleSystem particleSystem = new SpriteParticleSystem(new RectangleParticleEmitter(centerX, centerY, width ,height),
                    1,2, 2, mainPartical, control.getVertexBufferObjectManager());
            // X velocity lies in [-span, 0] and Y in [0, span], so these particles drift one way
            // on each axis rather than both.
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-mainPolluMoveSpanX, 0
                    , 0, mainPolluMoveSpanY));
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(scale));
            // Fades in over the first second and out between seconds 8 and 10, ending just as the
            // 10-second expiry removes the particle.
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0.0f, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));
            scene.attachChild(particleSystem);
    	}
    	
    }
    
    /**
     * Only later addSandstorm calls see the new value; systems already built keep their counts.
     */
    public void setRate(int rate) {
    	this.rate = rate;
    }


    private void addLargePartical(EngineController control, Rectangle sprite, int width, int height, float posX, float posY, AirBean bean) {
        if(largeList == null) return;
        // Stays 0 for a level with no case, which makes both emission rates and the cap 0, so that
        // layer emits nothing.
        int count = 0;
        // With rate 8 and ZHONG_WURAN, count is 40: each system emits 10 to 20 particles per
        // second, and with 4 textures each caps at 10 live particles.
        AirLevel airLevel = bean.findAItem();
        switch (airLevel) {
            case YOU:
            case LIANG:
                count = 1 * rate;
                break;

            case QING_WURAN:
                count = rate * 3;
                break;

            case ZHONG_WURAN:
                count = 5 * rate;
                break;

            case ZHONGDU_WURAN:
                count = 9 * rate;
                break;

            case YANZHONG_WURAN:

            case BAOBIAO:
                count = 11 * rate;
                break;
        }
        // One system per texture; the live cap is split across textures, but each system keeps the
        // full emission rate. An empty list skips the loop, so the division by size never runs.
        for(ITextureRegion region : largeList) {
        	// Integer division can reach 0 for small counts, e.g. rate 1 at LIANG gives count 1
        	// and rates and cap of 0.
        	SpriteParticleSystem particleSystem = new SpriteParticleSystem(new RectangleParticleEmitter(posX, posY, width, height),
                    count/4, count/2, count/largeList.size(), region, control.getVertexBufferObjectManager());
            // Random drift in both directions on both axes within the density-based span.
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-moveSpanX, moveSpanX
                    , -moveSpanY, moveSpanY));
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            // Random size per particle between 0.56 and 1.125 of the base scale.
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(scale * 0.56f, scale * 1.125f));
            // Fade in during the first second and out from 8 to 10 seconds, matching the 10-second
            // expiry.
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0.0f, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
            // Large particles pass 540 here where the middle and small layers pass 360.
            particleSystem.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 540));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));
             sprite.attachChild(particleSystem);
        }
    }

    /**
     * 中等雾霾
     *
     * @param control
     * @param sprite
     * @param width
     * @param height
     * @param posX
     * @param posY
     */
    private void addMiddlePartical(EngineController control, Rectangle sprite, int width, int height, float posX, float posY, AirBean bean) {
        // Same build as the large layer with counts one rate step higher per level.
        if(middleList == null) return;
        int count = 0;
        AirLevel airLevel = bean.findAItem();
        switch (airLevel) {
            case YOU:
            case LIANG:
                // With rate 8, YOU or LIANG gives 16: 4 to 8 per second per texture system.
                count = 2 * rate;
                break;

            case QING_WURAN:
                count = 4 * rate;
                break;

            case ZHONG_WURAN:
                count = rate * 6;
                break;

            case ZHONGDU_WURAN:
                count = 10 * rate;
                break;

            case YANZHONG_WURAN:

            case BAOBIAO:
                // With rate 8 the two worst levels give 96, split in the cap across textures.
                count = 12 * rate;
                break;
        }
        // One system per texture; the cap is divided by texture count, the emission rate is not.
        for(ITextureRegion region : middleList) {
        	SpriteParticleSystem particleSystem = new SpriteParticleSystem(new RectangleParticleEmitter(posX, posY, width, height),
                    count/4, count/2, count/middleList.size(), region, control.getVertexBufferObjectManager());
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-moveSpanX, moveSpanX
                    , -moveSpanY, moveSpanY));
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(scale * 0.56f, scale * 1.125f));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0.0f, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
            particleSystem.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 360));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));
            sprite.attachChild(particleSystem);
        } 
    }

    /**
     * 小雾霾
     *
     * @param control
     * @param sprite
     * @param width
     * @param height
     * @param posX
     * @param posY
     */
    private void addSmallPartical(EngineController control, Rectangle sprite, int width, int height, float posX, float posY, AirBean bean) {
        // Densest layer: counts run 3, 5, 7, 11, 13 times the rate across the levels.
        if(smallList == null) return;
        int count = 0;
        AirLevel airLevel = bean.findAItem();
        switch (airLevel) {
            case YOU:
            case LIANG:
                count = 3 * rate;
                break;

            case QING_WURAN:
                count = 5 * rate;
                break;

            case ZHONG_WURAN:
                count = rate * 7;
                break;

            case ZHONGDU_WURAN:
                count = 11 * rate;
                break;

            case YANZHONG_WURAN:

            case BAOBIAO:
                // With rate 8 this is 104; with 2 textures each system caps at 52 and emits 26 to
                // 52 per second.
                count = 13 * rate;
                break;
        }
        // Attached after the large and middle layers on the same rectangle.
        for(ITextureRegion region : smallList) {
        	SpriteParticleSystem particleSystem = new SpriteParticleSystem(new RectangleParticleEmitter(posX, posY, width, height),
                    count/4, count/2, count/smallList.size(), region, control.getVertexBufferObjectManager());
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-moveSpanX, moveSpanX
                    , -moveSpanY, moveSpanY));
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(scale * 0.56f, scale * 1.125f));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0.0f, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
            particleSystem.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 360));
            // Expiry at 10 seconds coincides with the end of the fade-out, so particles leave
            // fully transparent.
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));
            sprite.attachChild(particleSystem);
        }
    }
    
}
