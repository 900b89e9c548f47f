/*
 * Central table of static settings for the Live2D wallpaper: debug switches, the logical view
 * bounds, and relative asset paths for the base model, its outfit variants, motions, hit areas and
 * backgrounds. Fields are read by class name with no instance. Fields not marked final can be
 * reassigned at runtime, and every later reader then sees the new value.
 */
package com.quavilio.live.AyaLive;

/**
 * <p>
 * Live2D 相关的定数类.
 * </p>
 * <p>
 * ここに使う画象と Live2D モデルの指定を行う
 * </p>
 */
public  class LAppDefine {
	/** ログに標準出力するならtrue よりログ出力する */
	static public boolean DEBUG_LOG = true;
	/** マウスのログを出力するならtrue よりログ出力する */
	static public boolean DEBUG_TOUCH_LOG = true;
	/** 画面の左の論理座標 */
	static final public float VIEW_LOGICAL_LEFT	    = -1;
	/** 画面の右の論理座標 */
	static final public float VIEW_LOGICAL_RIGHT	= 1;
	/** 画面の左の論理座標の最大値 */
	static final public float VIEW_LOGICAL_MAX_LEFT = -2;
	/** 画面の右の論理座標の最大値 */
	static final public float VIEW_LOGICAL_MAX_RIGHT = 2;
	/** 画面の下の論理座標 */
	static final public float VIEW_LOGICAL_MAX_BOTTOM = -2;
	/** 画面の上の論理座標 */
	static final public float VIEW_LOGICAL_MAX_TOP = 2;

	/**
	 * Base texture set of four pages, indexes 0 to 3, all taken from the ayasaurus folder; each
	 * outfit array below keeps this same length and order.
	 */
	static public String[]  MAIN_TEXTURE = {
			"ayasaurus/textures/0.png",
			"ayasaurus/textures/1.png",
			"ayasaurus/textures/2.png",
			"ayasaurus/textures/3.png",
	};
	/**
	 * Outfit sets reuse pages 0 and 1 from ayasaurus and swap only pages 2 and 3 for the outfit's
	 * own folder, so here index 2 resolves to ayaMaid/textures/2.png while index 0 stays
	 * ayasaurus/textures/0.png.
	 */
	static public String[]  TEXTURE_MAID = {
			"ayasaurus/textures/0.png",
			"ayasaurus/textures/1.png",
			"ayaMaid/textures/2.png",
			"ayaMaid/textures/3.png",
	};
	static public String[]  TEXTURE_BIKINI = {
			"ayasaurus/textures/0.png",
			"ayasaurus/textures/1.png",
			"ayaBikini/textures/2.png",
			"ayaBikini/textures/3.png",
	};
	static public String[]  TEXTURE_SMP = {
			"ayasaurus/textures/0.png",
			"ayasaurus/textures/1.png",
			"ayaSmp/textures/2.png",
			"ayaSmp/textures/3.png",
	};
	/**
	 * Same layout as the maid set; its ayaSma folder is also the one used by AYA_MOC_FUTURE and
	 * AYA_PHYSICS_SMA below.
	 */
	static public String[]  TEXTURE_SMA = {
			"ayasaurus/textures/0.png",
			"ayasaurus/textures/1.png",
			"ayaSma/textures/2.png",
			"ayaSma/textures/3.png",
	};
	static public String[]  TEXTURE_SLEEP = {
			"ayasaurus/textures/0.png",
			"ayasaurus/textures/1.png",
			"ayaSleep/textures/2.png",
			"ayaSleep/textures/3.png",
	};
	/**
	 * Model data per outfit, each in the same folder as that outfit's texture pages 2 and 3;
	 * AYA_MOC_FUTURE is the entry that points into ayaSma.
	 */
	static public String AYA_MOC_MAID = "ayaMaid/model.moc";
	static public String AYA_MOC_SMP = "ayaSmp/model.moc";
	static public String AYA_MOC_BIKINI = "ayaBikini/model.moc";
	static public String AYA_MOC_FUTURE = "ayaSma/model.moc";
	static public String AYA_MOC_SLEEP = "ayaSleep/model.moc";

	/**
	 * Physics settings per outfit, one for each moc entry above and in the same folder.
	 */
	static public String AYA_PHYSICS_MAID = "ayaMaid/physics.json";
	static public String AYA_PHYSICS_SMP = "ayaSmp/physics.json";
	static public String AYA_PHYSICS_BIKINI = "ayaBikini/physics.json";
	static public String AYA_PHYSICS_SMA = "ayaSma/physics.json";
	static public String AYA_PHYSICS_SLEEP = "ayaSleep/physics.json";

	/** Live2D モデルファイル名 */
	static public String MAIN_MODEL = "ayasaurus/model.json";
	/**
	 * Base model data and physics for the ayasaurus folder, matching MAIN_TEXTURE; MAIN_MODEL
	 * names a json in that same folder.
	 */
	static public String AYA_MOC = "ayasaurus/model.moc";
	static public String AYA_PHYSICS = "ayasaurus/physics.json";

	/** モーション ファイル名 */
	static final public String MAIN_MOTION_1 = "ayasaurus/motions/mtn1/01.mtn";
	/**
	 * Numbered motions follow the pattern mtnN/0N.mtn, so motion 5 is
	 * ayasaurus/motions/mtn5/05.mtn; being final, these paths cannot be reassigned.
	 */
	static final public String MAIN_MOTION_2 = "ayasaurus/motions/mtn2/02.mtn";
	static final public String MAIN_MOTION_3 = "ayasaurus/motions/mtn3/03.mtn";
	static final public String MAIN_MOTION_4 = "ayasaurus/motions/mtn4/04.mtn";
	static final public String MAIN_MOTION_5 = "ayasaurus/motions/mtn5/05.mtn";
	static final public String MAIN_MOTION_6 = "ayasaurus/motions/mtn6/06.mtn";
	static final public String MAIN_MOTION_7 = "ayasaurus/motions/mtn7/07.mtn";
	static final public String MAIN_MOTION_8 = "ayasaurus/motions/mtn8/08.mtn";
	static final public String MAIN_MOTION_9 = "ayasaurus/motions/mtn9/09.mtn";

	/**
	 * Named motions each hold a single clip, 0.mtn, inside a folder named after the motion.
	 */
	static final public String MAIN_MOTION_IDLE = "ayasaurus/motions/idle/0.mtn";
	static final public String MAIN_MOTION_PINCH_IN = "ayasaurus/motions/pinch_in/0.mtn";
	static final public String MAIN_MOTION_PINCH_OUT = "ayasaurus/motions/pinch_out/0.mtn";
	static final public String MAIN_MOTION_SHAKE = "ayasaurus/motions/shake/0.mtn";
	static final public String MAIN_MOTION_SNEESE = "ayasaurus/motions/sneese/0.mtn";
	static final public String MAIN_MOTION_REPEAT = "ayasaurus/motions/repeat/0.mtn";
	static final public String MAIN_MOTION_FUN = "ayasaurus/motions/fun/0.mtn";
	static final public String MAIN_MOTION_FLICK_HEAD = "ayasaurus/motions/flick_head/0.mtn";
	static final public String MAIN_MOTION_SURPRISE = "ayasaurus/motions/surprise/0.mtn";
	static final public String MAIN_MOTION_SAD = "ayasaurus/motions/sad/0.mtn";
	static final public String MAIN_MOTION_ANGRY = "ayasaurus/motions/angry/0.mtn";
	static final public String MAIN_MOTION_TAPBODY = "ayasaurus/motions/tap_body/0.mtn";

	/** あたり判定の頭の名前 */
	static final String HIT_AREA_HEAD = "head";
	/** あたり判定の胸の名前 */
	static final String HIT_AREA_BREAST = "chest";
	/** あたり判定の体の名前 */
	static final String HIT_AREA_BODY = "body";

	/** 背景画象ファイル名 */
	static public String BACK_IMAGE_NAME = "image/background1.png";
	/**
	 * Backgrounds 2 to 18 follow the pattern image/backgroundN.png, giving 18 choices together
	 * with BACK_IMAGE_NAME.
	 */
	static public String BACK_IMAGE_NAME2 = "image/background2.png";
	static public String BACK_IMAGE_NAME3 = "image/background3.png";
	static public String BACK_IMAGE_NAME4 = "image/background4.png";
	static public String BACK_IMAGE_NAME5 = "image/background5.png";
	static public String BACK_IMAGE_NAME6 = "image/background6.png";
	static public String BACK_IMAGE_NAME7 = "image/background7.png";
	static public String BACK_IMAGE_NAME8 = "image/background8.png";
	static public String BACK_IMAGE_NAME9 = "image/background9.png";
	static public String BACK_IMAGE_NAME10 = "image/background10.png";
	static public String BACK_IMAGE_NAME11 = "image/background11.png";
	static public String BACK_IMAGE_NAME12 = "image/background12.png";
	static public String BACK_IMAGE_NAME13 = "image/background13.png";
	static public String BACK_IMAGE_NAME14 = "image/background14.png";
	static public String BACK_IMAGE_NAME15 = "image/background15.png";
	static public String BACK_IMAGE_NAME16 = "image/background16.png";
	static public String BACK_IMAGE_NAME17 = "image/background17.png";
	static public String BACK_IMAGE_NAME18 = "image/background18.png";
}
