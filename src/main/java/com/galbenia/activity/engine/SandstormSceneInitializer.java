/*
 * Builds an AndEngine scene for dust weather. loadResources must run first, because it loads the
 * textures and fills ringColors, ringRegion, dustRegion and the three layer region lists that
 * createScene reads. createScene draws a solid day or night background and a stack of seven
 * shrinking, rotating, tinted rings. When an air reading exists and is not level YOU, it also adds
 * a slowly turning transparent square holding three particle layers, plus a separate drifting dust
 * emitter. The particle count of each layer grows with the level from airBean.findAItem(), and
 * findDrawableId picks the dust texture from the weather description.
 */
package com.galbenia.activity.engine;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.engine.MyRotationParticleModifier;
import com.bm.pollutionmap.bean.WeatherBean;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
 * @ClassName: SandstormSceneInitializer
 * @PackageName: com.galbenia.activity.engine
 * @Description: 沙尘暴引擎渲染
 */

public class SandstormSceneInitializer extends BaseSceneInitializer {


    //背景颜色
    public Color backgroundColor;

    /**
     * 外圆颜色
     */
    public List<Color> ringColors;

    /**
     * One ring texture shared by every ring sprite; each sprite gets its own tint from ringColors.
     */
    public ITextureRegion ringRegion;

    //沙尘粒子纹理
    public ITextureRegion dustRegion;

    //底层沙土，范围宽一些。
    public List<ITextureRegion> layer1Regions = new ArrayList<>();

    //中层沙土
    public List<ITextureRegion> layer2Regions = new ArrayList<>();

    //顶层沙土
    public List<ITextureRegion> layer3Regions = new ArrayList<>();

    /**
     * 漂浮粒子的基础数量
     */
    public int baseParticleCount = 8;

    /**
     * 位移量
     */
    public final float baseDrift = 20 * App.getInstance().getResources().getDisplayMetrics().density;
    /**
     * Vertical drift bound for layer 1, equal to baseDrift, which is 20 density-independent pixels
     * in screen pixels, e.g. 40 px at density 2.0; baseDrift is declared above, so it is already
     * set when this initializer reads it.
     */
    public final float baseDriftY = baseDrift;
    //x轴平移速度
    public float driftXSpeed = baseDrift;
    //y轴平移速度
    public float driftYSpeed;

    /**
     * Only forwards both beans to the base class; textures and ring colors are not ready until
     * loadResources runs.
     */
    public SandstormSceneInitializer(WeatherBean weatherBean, AirBean airBean) {
        super(weatherBean, airBean);
    }

    /**
     * Needs loadResources to have run, since ringColors is used without a null check. Children are
     * attached in draw order: rings first, then the dust system, then the rotating layer square on
     * top.
     */
    @Override
    public Scene createScene() {


        // Each call of createScene registers one more frame-rate logger on the engine.
        engineController.engine.registerUpdateHandler(new FPSLogger());

        //白天与夜间的背景色资源
        backgroundColor = toColor(getColor(isDay() ? 2131100015 : 2131100016));

        final Scene scene = new Scene();
        // setBackground takes the background.
        scene.setBackground(new Background(backgroundColor));
        // Makes the scene paint backgroundColor behind all entities.
        scene.setBackgroundEnabled(true);

        //背景外环
        float dw = width * 1.2f;
        // Both centre coordinates come from width, so the ring stack sits half a width from the
        // left and half a width from y = 0, e.g. (540, 540) on a 1080-wide screen.
        float center_x = width / 2;
        float center_y = width / 2;


        // The number of rings equals the number of colors, which loadResources sets to seven.
        int ringSize = ringColors.size();

        // Step between ring sizes so that the last ring ends at dw / 3.8; for width 1000, dw =
        // 1200, delta = (1200 - 315.8) / 7 ≈ 126.3.
        float delta = (dw - dw / 3.8f) / ringSize;
        float size = dw;
        for (int i = 0; i < ringSize; i++) {
            // Size shrinks before its first use, so the largest ring is dw - delta (≈1073.7 in the
            // example) and the seventh is ≈315.8.
            size = size - delta;
            float offset = size / 2;
            // Subtracting half the size from the centre keeps every ring concentric.
            Sprite smallDoubleCircleSprite = new Sprite(center_x - offset, center_y - offset, size, size, ringRegion, engineController.getVertexBufferObjectManager());
            // Each ring loops forever with its own random period of 20–35 s; ring i turns from
            // i*22 to i*15+360 degrees, e.g. ring 0 from 0 to 360 and ring 6 from 132 to 450.
            LoopEntityModifier loopSmallDoubleCircleSpriteModifier = new LoopEntityModifier(new RotationModifier(MathUtils.random(20.0f, 35.0f), i * 22, i * 15 + 360));
            smallDoubleCircleSprite.registerEntityModifier(loopSmallDoubleCircleSpriteModifier);
            smallDoubleCircleSprite.setColor(ringColors.get(i));
            scene.attachChild(smallDoubleCircleSprite);
        }


        // A null airBean or level YOU skips every particle effect; the addLayer methods call
        // airBean.findAItem() without their own null check and rely on this guard.
        if ((airBean != null && airBean.findAItem() != AirLevel.YOU)) {
            //中央发射粒子部分
            int layerWidth = (int) ((height - center_y) * 3.5f);

            // layerWidth makes the square far larger than the screen so its corners never show
            // while it turns, e.g. width 1080 and height 1920 give (1920 - 540) * 3.5 = 4830. The
            // offsets then centre it on (center_x, center_y): -(2415 - 540) = -1875.
            int rotatePartOffX = (int) (-(layerWidth / 2 - center_x));
            int rotatePartOffY = (int) (-(layerWidth / 2 - center_y));
            int rotatePartWidth = layerWidth;
            int rotatePartHeight = layerWidth;

            //创建中心旋转部分
            Rectangle rotatePart = new Rectangle(rotatePartOffX, rotatePartOffY,
                    rotatePartWidth, rotatePartHeight, engineController.getVertexBufferObjectManager(), DrawType.STATIC);
            // Turning about the square's own middle keeps it centred on the ring stack while it
            // rotates.
            rotatePart.setRotationCenter(rotatePartWidth / 2, rotatePartHeight / 2);
            // Alpha 0 makes the square itself invisible, so only its attached particle systems are
            // seen.
            rotatePart.setColor(0, 0, 0, 0);
            //外部旋转效果
            LoopEntityModifier modifier = new LoopEntityModifier(new RotationModifier(80, 0, 360));
            // One full turn every 80 seconds, repeated for as long as the entity lives.
            rotatePart.registerEntityModifier(modifier);

            //添加3层粒子效果
            addLayer1Particles(rotatePart, layerWidth, layerWidth);
            // Layers are attached in order 1, 2, 3, so layer 3 draws above the others.
            addLayer2Particles(rotatePart, layerWidth, layerWidth);
            addLayer3Particles(rotatePart, layerWidth, layerWidth);


            //最底层添加层中央发射沙尘粒子
            if (dustRegion != null) {
                // dustRegion stays null when the weather description is empty, because
                // findDrawableId then returns 0, and in that case no dust system is built. The
                // dust area is the top half of the screen, e.g. 1080×1920 gives a 1080×960 emitter
                // centred at (540, 480).
                float dustAreaWidth = width;
                float dustAreaHeight = height / 2;
                float center_dust_x = width / 2;
                float center_dust_y = height / 4;
                final RectangleParticleEmitter particleEmitter =
                        new RectangleParticleEmitter(center_dust_x, center_dust_y, dustAreaWidth, dustAreaHeight);

                // One particle per second, with at most two alive at a time.
                final SpriteParticleSystem particleSystem =
                        new SpriteParticleSystem(particleEmitter, 1, 1, 2, dustRegion,
                                engineController.getVertexBufferObjectManager());

                //沙颗粒平移效果
                particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-driftXSpeed, driftXSpeed, -driftYSpeed, driftYSpeed));
                //沙颗粒大小设定
                particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(particleScale));

                // Fades in over the first second of life.
                particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
                // Fades out between seconds 8 and 10.
                particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
                // Expiry at 10 s matches the end of the fade, so particles vanish only once they
                // are fully transparent.
                particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

                // Attached before rotatePart, so the dust draws beneath the rotating layers.
                scene.attachChild(particleSystem);

            }

            scene.attachChild(rotatePart);

        }


        return scene;
    }

    /**
     * Regions are cut from each atlas first, every atlas is then handed to the texture manager,
     * and only after that are the regions stored for the layers. createScene reads all of these
     * fields, so this must run before it.
     */
    @Override
    public void loadResources() {
        //特殊处理,设置前缀
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");


        //手动加载粒子资源
        BitmapTextureAtlas particleTexture1 = new BitmapTextureAtlas(engineController.getTextureManager(), 50, 50, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Each particle image is placed at (0, 0) of its own atlas, one image per atlas.
        TextureRegion particleTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromResource(particleTexture1, getContext(), 2131231885, 0, 0);

        //手动加载粒子资源
        BitmapTextureAtlas particleTexture2 = new BitmapTextureAtlas(engineController.getTextureManager(), 35, 36, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegion particleTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromResource(particleTexture2, getContext(), 2131231931, 0, 0);


        //手动加载粒子资源
        BitmapTextureAtlas particleTexture3 = new BitmapTextureAtlas(engineController.getTextureManager(), 25, 22, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegion particleTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromResource(particleTexture3, getContext(), 2131231893, 0, 0);


        //沙尘加载
        BitmapTextureAtlas dustTexture = new BitmapTextureAtlas(engineController.getTextureManager(), 54, 23);
        String des = getWeatherDescription();
        // Day and night share the same fallback id. An empty description makes findDrawableId
        // return 0, which the check below treats as no dust texture.
        int dustIconId = findDrawableId("icon_partical_shachen_", des, 2131231892, 2131231892);
        // getIdentifier yields 0 for a missing resource and this method returns 0 for an empty
        // description; both leave dustRegion null.
        if (dustIconId > 0) {
            dustRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(dustTexture, engineController.context, dustIconId, 0, 0);
        }

        //初始化外圆环颜色(弄角度不同的拼接)

        ringColors = new ArrayList<>();
        // Both branches add exactly seven colors, which fixes the number of rings in createScene,
        // with ring i taking color i.
        if (isDay()) {
            ringColors.add(toColor(android.graphics.Color.parseColor("#8f6d40")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#a17941")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#70542d")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#4e3b1f")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#46351c")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#3f3019")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#322614")));
        } else {
            ringColors.add(toColor(android.graphics.Color.parseColor("#543e1e")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#725326")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#503a1b")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#382813")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#271c0d")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#1f160a")));
            ringColors.add(toColor(android.graphics.Color.parseColor("#160f07")));
        }

        //手动加载背景
        BitmapTextureAtlas ringTexture = new BitmapTextureAtlas(engineController.getTextureManager(), 686, 686, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ringRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(ringTexture, getContext(),
                2131232119, 0, 0);


        // The dust atlas is loaded even when no dust region was cut from it.
        engineController.engine.getTextureManager().loadTexture(ringTexture);
        engineController.engine.getTextureManager().loadTexture(particleTexture1);
        engineController.engine.getTextureManager().loadTexture(particleTexture2);
        engineController.engine.getTextureManager().loadTexture(particleTexture3);
        engineController.engine.getTextureManager().loadTexture(dustTexture);

        // Each list holds one region, so each layer loop runs once and particleCount / size()
        // gives the full count.
        layer1Regions.add(particleTextureRegion1);
        layer2Regions.add(particleTextureRegion2);
        layer3Regions.add(particleTextureRegion3);
    }


    /**
     * Builds the bottom layer inside rotatePart, drifting by the density-based baseDrift. Count by
     * air level: with baseParticleCount 8, QING_WURAN gives 24, so 6–12 particles per second and
     * at most 24 alive. Any level not in the switch keeps 0, which gives rates of 0 and a maximum
     * of 0.
     */
    private void addLayer1Particles(Rectangle rotatePart,
                                    int layerWidth, int layerHeight) {

        // The centre is in rotatePart's own coordinates, so the emitter covers the whole square
        // and turns with it.
        float center_x = layerWidth / 2;
        float center_y = layerHeight / 2;

        int particleCount = 0;


        // airBean is assumed non-null here; createScene only calls this after checking it.
        switch (airBean.findAItem()) {
            case YOU:
            case LIANG:
                particleCount = baseParticleCount;
                break;
            case QING_WURAN:
                particleCount = baseParticleCount * 3;
                break;
            case ZHONG_WURAN:
                particleCount = baseParticleCount * 5;
                break;
            case ZHONGDU_WURAN:
                particleCount = baseParticleCount * 9;
                break;
            case YANZHONG_WURAN:
            case BAOBIAO:
                particleCount = baseParticleCount * 11;
                break;
        }


        //添加下层沙土粒子层
        for (ITextureRegion particleRegion : layer1Regions) {
            final RectangleParticleEmitter particleEmitter =
                    new RectangleParticleEmitter(center_x, center_y,
                            layerWidth, layerHeight);

            // Integer division sets the rates: 24 gives 24/4 = 6 and 24/2 = 12 per second, and the
            // maximum alive is the count split over the regions.
            final ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(particleEmitter,
                    particleCount / 4,
                    particleCount / 2,
                    particleCount / layer1Regions.size(),
                    particleRegion,
                    engineController.getVertexBufferObjectManager());

            // The drift range is symmetric, so particles move in any direction at up to baseDrift
            // pixels per second on each axis.
            float xMinDelta = -baseDrift;
            float xMaxDelta = baseDrift;

            float yMinDelta = -baseDriftY;
            float yMaxDelta = baseDriftY;

            //沙颗粒平移效果
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(xMinDelta, xMaxDelta, yMinDelta, yMaxDelta));
            //添加沙尘旋转效果
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            //沙颗粒大小设定
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(particleScale*0.85f, particleScale*1.125f));

            //沙颗粒生命周期调制
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));

            particleSystem.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 540));
            // The 10 s lifetime matches the end of the fade-out above.
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

            rotatePart.attachChild(particleSystem);

        }


    }

    /**
     * Same structure as layer 1, with counts one base step higher (LIANG gives 16), a fixed
     * velocity range of ±10 px/s instead of the density-based drift, and a minimum scale of 0.81.
     */
    private void addLayer2Particles(Rectangle rotatePart,
                                    int layerWidth, int layerHeight) {

        float center_x = layerWidth / 2;
        float center_y = layerHeight / 2;

        int particleCount = 0;


        // For example, ZHONGDU_WURAN gives 8 * 10 = 80, so rates are 20–40 per second with up to
        // 80 alive.
        switch (airBean.findAItem()) {
            case YOU:
            case LIANG:
                particleCount = baseParticleCount * 2;
                break;
            case QING_WURAN:
                particleCount = baseParticleCount * 4;
                break;
            case ZHONG_WURAN:
                particleCount = baseParticleCount * 6;
                break;
            case ZHONGDU_WURAN:
                particleCount = baseParticleCount * 10;
                break;
            case YANZHONG_WURAN:
            case BAOBIAO:
                particleCount = baseParticleCount * 12;
                break;
        }


        //添加中层沙土粒子层
        for (ITextureRegion particleRegion : layer2Regions) {
            final RectangleParticleEmitter particleEmitter =
                    new RectangleParticleEmitter(center_x, center_y,
                            layerWidth, layerHeight);

            final ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(particleEmitter,
                    particleCount / 4,
                    particleCount / 2,
                    particleCount / layer2Regions.size(),
                    particleRegion,
                    engineController.getVertexBufferObjectManager());


            //沙颗粒平移效果
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, -10, 10));
            //添加沙尘旋转效果
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            //沙颗粒大小设定
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(particleScale*0.81f, particleScale*1.125f));

            //沙颗粒生命周期调制
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));

            particleSystem.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 540));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

            rotatePart.attachChild(particleSystem);

        }


    }


    /**
     * Top layer: same as layer 2, with counts two base steps above layer 1, e.g. BAOBIAO gives
     * 104, so rates are 26–52 per second with up to 104 alive.
     */
    private void addLayer3Particles(Rectangle rotatePart,
                                    int layerWidth, int layerHeight) {

        float center_x = layerWidth / 2;
        float center_y = layerHeight / 2;

        int particleCount = 0;


        switch (airBean.findAItem()) {
            case YOU:
            case LIANG:
                particleCount = baseParticleCount * 3;
                break;
            case QING_WURAN:
                particleCount = baseParticleCount * 5;
                break;
            case ZHONG_WURAN:
                particleCount = baseParticleCount * 7;
                break;
            case ZHONGDU_WURAN:
                particleCount = baseParticleCount * 11;
                break;
            case YANZHONG_WURAN:
            case BAOBIAO:
                particleCount = baseParticleCount * 13;
                break;
        }


        //添加顶层沙土粒子层
        for (ITextureRegion particleRegion : layer3Regions) {
            final RectangleParticleEmitter particleEmitter =
                    new RectangleParticleEmitter(center_x, center_y,
                            layerWidth, layerHeight);

            final ParticleSystem<Sprite> particleSystem = new SpriteParticleSystem(particleEmitter,
                    particleCount / 4,
                    particleCount / 2,
                    particleCount / layer3Regions.size(),
                    particleRegion,
                    engineController.getVertexBufferObjectManager());


            //沙颗粒平移效果
            particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, -10, 10));
            //添加沙尘旋转效果
            particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            //沙颗粒大小设定
            particleSystem.addParticleInitializer(new ScaleParticleInitializer<>(particleScale*0.81f, particleScale*1.125f));

            //沙颗粒生命周期调制
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
            particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));

            particleSystem.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 540));
            particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10));

            rotatePart.attachChild(particleSystem);

        }


    }


    /**
     * Builds a drawable name from the prefix, an optional night marker and the cleaned
     * description, then looks it up by name in the app's resources, falling back to the day or
     * night default id.
     */
    @Override
    public int findDrawableId(String pre, String des, int defId, int defIdNight) {

        // An empty or null description returns 0 rather than a default id; callers treat 0 as no
        // texture.
        if (TextUtils.isEmpty(des))
            return 0;

        //去掉"颗粒物("前缀和")"
        des = des.replace("颗粒物(", "").replace(")", "");

        //是否为晚上
        if (!isDay())
            pre = pre + "night_";

        // For example, prefix icon_partical_shachen_ at night with description Abc gives
        // icon_partical_shachen_night_abc; lowercasing uses the Chinese locale.
        String name = pre + des.toLowerCase(Locale.CHINA);

        int drawableId = App.getInstance().getResources().getIdentifier(name, "drawable", App.getInstance().getPackageName());

        // getIdentifier returns 0 when no drawable has that name, so the fallback matching day or
        // night is used instead.
        if (drawableId == 0) {
            if (isDay()) return defId;
            else return defIdNight;
        } else {
            return drawableId;
        }


    }
}
