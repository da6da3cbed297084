/*
 * Builds the fog and haze weather scene in two steps that must run in order. loadResources creates
 * and loads every atlas, fills the day or night disc tints and the large, middle and small
 * particle lists, and picks the optional main pollutant image. createScene then reads all of
 * these. The scene stacks a background colour, seven tinted copies of one sun texture and, when
 * air quality is not YOU, a transparent rotating square that carries three tiers of particle
 * systems plus a separate main pollutant system. The tier builders scale the base rate by the air
 * level.
 */
package com.galbenia.activity.engine;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.engine.MyRotationParticleModifier;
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
 * Builds the fog and haze weather scene: layered tinted sun discs, an optional rotating particle
 * cloud sized by air quality level, and a full-screen mask on top.
 */
public class FogHazeSceneInitializer extends BaseSceneInitializer {

   WumaiEntity mSandstorm;
   Color bgColor;
   /**
    * One entry per sun disc, filled in loadResources.
    */
   private   List<Color> mTaiYangColorList;
   private ITextureRegion mTaiyang2Texture;

   public FogHazeSceneInitializer(WeatherBean weatherBean, AirBean AQI){
      super(weatherBean, AQI);
   }

   @Override
   public void loadResources() {
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
      // Each particle image gets its own atlas sized to that bitmap, placed at 0,0, so the atlas
      // size must follow any change to the drawable's pixel size.
      BitmapTextureAtlas mBitmapTextureAtlas1 = new BitmapTextureAtlas(engineController.getTextureManager(), 50, 50, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      TextureRegion txRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mBitmapTextureAtlas1, getContext(), R.drawable.icon_partical_wumai_large, 0, 0);
      BitmapTextureAtlas mBitmapTextureAtlas2 = new BitmapTextureAtlas(engineController.getTextureManager(), 35, 36, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      TextureRegion txRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mBitmapTextureAtlas2, getContext(), R.drawable.icon_partical_sunny_middle, 0, 0);
      BitmapTextureAtlas mBitmapTextureAtlas3 = new BitmapTextureAtlas(engineController.getTextureManager(), 25, 22, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      TextureRegion txRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromResource(mBitmapTextureAtlas3, getContext(), R.drawable.icon_partical_wumai_small, 0, 0);

      // This atlas is created and loaded even when no main pollutant image is found, in which case
      // it stays empty. A main particle image must fit within 54x23.
      BitmapTextureAtlas mBitmapTextureAtlas4 = new BitmapTextureAtlas(engineController.getTextureManager(), 54, 23);
      // Day and night defaults are the same PM2.5 drawable, so an unknown pollutant falls back to
      // it in both modes; an empty pollutant yields 0 and no main particle.
      int resId = findDrawableId("icon_partical_shachen_", getWeatherDescription()
              , R.drawable.icon_partical_shachen_pm2_5
              , R.drawable.icon_partical_shachen_pm2_5);
      if (resId > 0) {
           // Otherwise mainPartical stays null and createScene skips the main particle system.
           mainPartical = BitmapTextureAtlasTextureRegionFactory.createFromResource(mBitmapTextureAtlas4, getContext(), resId, 0, 0);
      }
      // Seven tints, outermost first; onCreateScene draws one sun disc per entry, so the list
      // length sets the number of rings.
      mTaiYangColorList = new ArrayList<>();
      if(isDay()){
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#9ba8ba")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#a0aec0")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#8493ad")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#697594")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#626a8b")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#596183")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#4c4d75")));
      }else{
         // The night list has the same seven entries, so day and night show the same number of
         // rings.
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#657081")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#697588")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#535e74")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#41495f")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#3c4258")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#373c52")));
         mTaiYangColorList.add(toColor(android.graphics.Color.parseColor("#2e2f49")));
      }

      // All seven discs share this one texture, each stretched to its own width.
      BitmapTextureAtlas mTaiyang2TextureAtlas = new BitmapTextureAtlas(engineController.getTextureManager(), 686, 686, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      mTaiyang2Texture = BitmapTextureAtlasTextureRegionFactory.createFromResource(mTaiyang2TextureAtlas, getContext(), R.drawable.icon_weather_shachen_sun, 0, 0);

      // The mask atlas is 640x1136 and the bitmap is loaded at 0,0, so a larger mask image would
      // not fit.
      int maskingResource = isDay() ? R.drawable.icon_partical_wumai_masking : R.drawable.icon_partical_wumai_masking_night;
      BitmapTextureAtlas maskingAtlas = new BitmapTextureAtlas(engineController.getTextureManager(), 640, 1136, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      maskingRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(maskingAtlas, getContext(), maskingResource, 0, 0);
      // Regions only draw once their atlas is loaded; every atlas created above must be loaded
      // here.
      engineController.engine.getTextureManager().loadTexture(maskingAtlas);
      engineController.engine.getTextureManager().loadTexture(mTaiyang2TextureAtlas);
      engineController.engine.getTextureManager().loadTexture(mBitmapTextureAtlas1);
      engineController.engine.getTextureManager().loadTexture(mBitmapTextureAtlas2);
      engineController.engine.getTextureManager().loadTexture(mBitmapTextureAtlas3);
      engineController.engine.getTextureManager().loadTexture(mBitmapTextureAtlas4);
      // The particle builders make one particle system per region in these lists.
      large.add(txRegion1);
      middle.add(txRegion2);
      small.add(txRegion3);
   }


   @Override
   public Scene createScene() {
      // Logs the frame rate while the engine runs.
      engineController.engine.registerUpdateHandler(new FPSLogger());
      // The background colour comes from resources, separately from the disc tints.
      int defaultColor = getColor(isDay() ? R.color.engine_bg_wumai : R.color.engine_bg_wumai_night);
      bgColor = toColor(defaultColor);
      Scene scene = new Scene();
      scene.setBackground(new Background(bgColor));
      scene.setBackgroundEnabled(true);
      // Discs start at 1.2 camera widths, centred a half camera width from the left and the top.
      // With 7 colours each step removes (1.2w - 1.2w/3.8)/7, about 0.126w, so the smallest disc
      // is 1.2w/3.8, about 0.316w.
      float circleWidth = width * 1.2f;
      float circleX = width / 2;
      float circleY = width / 2;
      int count = mTaiYangColorList.size();
      float reduceWidth = (circleWidth - circleWidth / 3.8f) / count;
      for (int i = 0; i < count; i++) {
         // The width shrinks before the first disc is drawn, so no disc is the full 1.2w. Later
         // discs sit above earlier ones because children draw in the order they are attached.
         circleWidth -= reduceWidth;
         Color circleColor = mTaiYangColorList.get(i);
         // The top-left corner is the centre minus half the width, so every disc shares one
         // centre. At width 480 the first disc is about 515 wide and placed near -17.7,-17.7; the
         // last disc is about 152 wide.
         Sprite circle = new Sprite(circleX - circleWidth / 2, circleY - circleWidth / 2, circleWidth, circleWidth,
                 mTaiyang2Texture, engineController.getVertexBufferObjectManager());
         // Each disc starts at i*22 degrees and turns i*15+360 degrees over a random 20 to 35 s,
         // so the rings drift out of step.
         circle.registerEntityModifier(new LoopEntityModifier(new RotationModifier(MathUtils.random(20f, 35f), i * 22, i * 15 +
                 360)));
         // The colour multiplies the texture, which tints each disc.
         circle.setColor(circleColor);
         scene.attachChild(circle);
      }
      // The particle cloud is left out when the AQI is null or the level is YOU.
      if (airBean == null ? false : airBean.findAItem() != AirLevel.YOU) {

         // The square is 3.5 times the distance from the sun centre to the bottom edge, and it is
         // centred on the sun. This keeps the screen covered while the square turns about its own
         // centre.
         int side = (int) ((height - circleY) * 3.5f);
                  // At 480x800, circleY is 240, so side = 560 × 3.5 = 1960 and the square spans
                  // -740 to 1220 on both axes, centred on 240,240.
                  Rectangle rect = new Rectangle((int) -(side / 2 - circleX), (int) -(side / 2 - circleY), side, side, engineController.getVertexBufferObjectManager(), DrawType.STATIC);
         // The rotation centre is in the square's local coordinates, so the square turns about the
         // sun centre.
         rect.setRotationCenter(side / 2, side / 2);
         // Fully transparent, so only its particle children show; it exists to rotate them all
         // together once every 80 s.
         rect.setColor(0, 0, 0, 0);
         rect.registerEntityModifier(new LoopEntityModifier(new RotationModifier(80, 0, 360)));
         // The tiers are children of the square, so their emitters use its local coordinates and
         // every particle turns with it.
         addLargePartical(rect, side, side);
         addMiddlePartical(rect, side, side);
         addSmallPartical(rect, side, side);

         if (mainPartical != null) {
            // The emitter covers the lower half of the camera, centred a quarter height down, with
            // 1 to 2 particles.
            SpriteParticleSystem mainParPartSys = new SpriteParticleSystem(new RectangleParticleEmitter(width / 2, height / 4, width, height / 2), 1, 1, 2, mainPartical, engineController.getVertexBufferObjectManager());
            // The system emits 1 particle per second with at most 2 alive. mainPolluMoveSpanY is 0
            // in this code, so main particles drift only sideways, at up to 20 dp per second in
            // either direction.
            mainParPartSys.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-mainPolluMoveSpanX, mainPolluMoveSpanX, -mainPolluMoveSpanY, mainPolluMoveSpanY));
            // A single value gives every main particle the same scale.
            mainParPartSys.addParticleInitializer(new ScaleParticleInitializer<Sprite>(particleScale));
            mainParPartSys.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
            // Fades in during the first second and fades out from 8 to 10 s, matching the 10 s
            // lifetime.
            mainParPartSys.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
            mainParPartSys.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10f));
            scene.attachChild(mainParPartSys);
         }
         // Attached after the main particle system, so the rotating cloud draws above it; the mask
         // is added last so it covers everything.
         scene.attachChild(rect);
      }
      // The mask is stretched from its 640x1136 region to the camera size and is attached in both
      // branches.
      scene.attachChild(new Sprite(0, 0, width, height, maskingRegion, engineController.getVertexBufferObjectManager()));
      return scene;
   }

   /**
    * Null when no pollutant is known; createScene then leaves out the main particle.
    */
   ITextureRegion mainPartical;
   ITextureRegion maskingRegion;
   /**
    * loadResources adds one region to each list and only ever appends, so each tier builds one
    * system per call, and with a single region the cap is the full max.
    */
   List<ITextureRegion> large = new ArrayList<>();
   List<ITextureRegion> middle = new ArrayList<>();
   List<ITextureRegion> small = new ArrayList<>();

   /**
    * Base particle rate. Each size tier scales it by air level, e.g. ZHONG_WURAN large gives 8*5 =
    * 40.
    */
   int rate = 8;
   private float mainPolluMoveSpanY;
   /**
    * Drift speed of 20 dp per second in pixels; the Y speed and the main particle's X speed reuse
    * it.
    */
   private final float moveSpanX = 20 * App.getInstance().getResources().getDisplayMetrics().density;
   /**
    * Field initializers run in textual order, so moveSpanX must stay above moveSpanY, and
    * moveSpanY above mainPolluMoveSpanX. At a density of 3.0, all three are 60 px/s.
    */
   private final float moveSpanY = moveSpanX;
   private float mainPolluMoveSpanX = moveSpanY;

   /**
    * Per region: the minimum rate is max/4 and the maximum rate is max/2. The particle cap is max
    * divided by the number of regions. E.g. QING_WURAN gives 24, so rates are 6..12 with a cap of
    * 24. A level not listed leaves max at 0.
    */
   private void addLargePartical(Rectangle rect, int width, int height) {
      // The square's centre in its own local coordinates; an odd side loses the half pixel.
      int centerX = width / 2;
      int centerY = height / 2;
      int min = 0, max = 0;
      // airBean is non-null here because createScene calls the tier builders only after its null
      // check.
      AirLevel airLevel = airBean.findAItem();
      // findAItem must not return null, since a switch on a null enum throws NullPointerException.
      switch (airLevel) {
         case YOU:
         case LIANG:
            max = rate * 1;
            break;
         case QING_WURAN:
            max = rate * 3;
            break;
         case ZHONG_WURAN:
            max = rate * 5;
            break;
         case ZHONGDU_WURAN:
            max = rate * 9;
            break;
         case YANZHONG_WURAN:
         case BAOBIAO:
            max = rate * 11;
            break;
      }
      // Integer division: YOU or LIANG give max 8, so min is 2, the top rate is 4 and the cap is 8
      // with one region.
      min = max / 4;
      // SpriteParticleSystem takes the minimum rate, the maximum rate per second and the particle
      // cap, and the cap is shared out over the regions in the tier.
      for (ITextureRegion txRegion : large) {
         // The emitter spans the whole rotating square in the square's local coordinates.
         SpriteParticleSystem particalPartSysCircle = new SpriteParticleSystem(new RectangleParticleEmitter(centerX, centerY, width, height), min, max / 2, max / large.size(), txRegion, engineController.getVertexBufferObjectManager());
         // Each particle gets a random speed within ±moveSpanX and ±moveSpanY pixels per second,
         // which is ±40 at a density of 2.0.
         particalPartSysCircle.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-moveSpanX, moveSpanX, -moveSpanY, moveSpanY));
         particalPartSysCircle.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
         // Large particles scale between 0.85 and 1.125 times particleScale.
         particalPartSysCircle.addParticleInitializer(new ScaleParticleInitializer<Sprite>(particleScale * 0.85f, particleScale * 1.125f));
         particalPartSysCircle.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
         // Particles fade in over the first second and fade out from 8 to 10 s, so they are
         // invisible when they expire.
         particalPartSysCircle.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
         // Each particle turns toward a random 450..540 degrees, in alternating directions, over
         // its first 10 s.
         particalPartSysCircle.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 360 * 1.5f));
         // The 10 s lifetime matches the end of the fade-out.
         particalPartSysCircle.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10f));
         // Attached to the square, not the scene, so the particles rotate with it.
         rect.attachChild(particalPartSysCircle);
      }
   }

   /**
    * Same scheme as the large tier, one step of rate higher at each level, with a fixed drift of
    * ±10 px/s.
    */
   private void addMiddlePartical(Rectangle rect, int width, int height) {
      int centerX = width / 2;
      int centerY = height / 2;
      int min = 0, max = 0;
      AirLevel airLevel = airBean.findAItem();
      switch (airLevel) {
         case YOU:
         case LIANG:
            max = rate * 2;
            break;
         case QING_WURAN:
            max = rate * 4;
            break;
         case ZHONG_WURAN:
            max = rate * 6;
            break;
         case ZHONGDU_WURAN:
            max = rate * 10;
            break;
         case YANZHONG_WURAN:
         case BAOBIAO:
            max = rate * 12;
            break;
      }
      // For example, BAOBIAO gives max 96, so min is 24, the top rate is 48 and the cap is 96.
      min = max / 4;
      for (ITextureRegion txRegion : middle) {
         // The cap is shared over the middle regions, as in the large tier.
         SpriteParticleSystem particalPartSysCircle = new SpriteParticleSystem(new RectangleParticleEmitter(centerX, centerY, width, height), min, max / 2, max / middle.size(), txRegion, engineController.getVertexBufferObjectManager());
         particalPartSysCircle.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, -10, 10));
         particalPartSysCircle.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
         // Middle particles can come out slightly smaller than large ones, down to 0.81 times
         // particleScale.
         particalPartSysCircle.addParticleInitializer(new ScaleParticleInitializer<Sprite>(particleScale*0.81f, particleScale*1.125f));
         particalPartSysCircle.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
         particalPartSysCircle.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
         // Same turn and 10 s fade cycle as the large tier.
         particalPartSysCircle.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 360 * 1.5f));
         particalPartSysCircle.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10f));

         rect.attachChild(particalPartSysCircle);
      }
   }

   /**
    * Same scheme, two steps of rate above the large tier, so small particles are the most
    * numerous.
    */
   private void addSmallPartical(Rectangle rect, int width, int height) {
      int centerX = width / 2;
      int centerY = height / 2;
      int min = 0, max = 0;
      AirLevel airLevel = airBean.findAItem();
      switch (airLevel) {
         case YOU:
         case LIANG:
            max = rate * 3;
            break;
         case QING_WURAN:
            max = rate * 5;
            break;
         case ZHONG_WURAN:
            max = rate * 7;
            break;
         case ZHONGDU_WURAN:
            max = rate * 11;
            break;
         case YANZHONG_WURAN:
         case BAOBIAO:
            max = rate * 13;
            break;
      }
      // For example, ZHONGDU_WURAN gives max 88, so min is 22, the top rate is 44 and the cap is
      // 88.
      min = max / 4;
      for (ITextureRegion txRegion : small) {
         SpriteParticleSystem particalPartSysCircle = new SpriteParticleSystem(new RectangleParticleEmitter(centerX, centerY, width, height), min, max / 2, max / small.size(), txRegion, engineController.getVertexBufferObjectManager());
         // The drift here is a fixed ±10 px/s and is not scaled by density as the large tier's
         // drift is.
         particalPartSysCircle.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-10, 10, -10, 10));
         particalPartSysCircle.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
         // Same scale range as the middle tier.
         particalPartSysCircle.addParticleInitializer(new ScaleParticleInitializer<Sprite>(particleScale*0.81f, particleScale*1.125f));
         particalPartSysCircle.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
         particalPartSysCircle.addParticleModifier(new AlphaParticleModifier<Sprite>(8, 10, 1, 0));
         particalPartSysCircle.addParticleModifier(new MyRotationParticleModifier<Sprite>(0, 10, 0, 360 * 1.5f));
         particalPartSysCircle.addParticleInitializer(new ExpireParticleInitializer<Sprite>(10f));

         // Attached last among the tiers, so small particles draw above the large and middle ones
         // within the square.
         rect.attachChild(particalPartSysCircle);
      }
   }

}
