/*
 * Holds a fixed table of item data, where each item constant is an index into four parallel static
 * arrays: name, description, price and type. init() fills those arrays and must run before
 * anything reads them; until then every name and description is null and every price and type is
 * 0. Each type value also indexes the TYPE_CHARACTERS and TYPE_COLORS_* arrays, so a type maps to
 * a one-letter tag and an RGB colour. The OBTAIN_* constants use their own numbering, separate
 * from the item ids.
 */
package game;

public class Items {
	
	/**
	 * Indexed by item id. The length 50 leaves ids 42 to 49 unused by the constants below. The
	 * final modifier only fixes the array reference, so init() and any other code can still
	 * overwrite the entries.
	 */
	public static final String[] itemNames = new String[50];
	/**
	 * Descriptions hold embedded '\n' characters where the text breaks onto a new line, for
	 * example the teleport relic text spans three lines.
	 */
	public static final String[] itemDescriptions = new String[50];
	/**
	 * Ids that init() never prices keep 0, for example CD, the key shards, HEALTH_POTION and
	 * MINION.
	 */
	public static final int[] itemPrices = new int[50];
	/**
	 * Holds one of the TYPE_* values per item. Entries that init() leaves unset read as 0, which
	 * equals TYPE_NONE.
	 */
	public static final int[] itemTypes = new int[50];
	
	/**
	 * These values run from 0 to 4 and are used directly as indices into TYPE_CHARACTERS and the
	 * three TYPE_COLORS_* arrays, so adding a type means adding an entry to all four arrays at the
	 * same position.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_USABLE = 1;
	public static final int TYPE_USABLE_SPECIFIC = 2;
	public static final int TYPE_QUEST = 3;
	public static final int TYPE_ACTIVE = 4;
	
	/**
	 * One display letter per type in TYPE_* order. For example, TYPE_QUEST (3) gives 'Q' and
	 * TYPE_NONE (0) gives a space.
	 */
	public static final char[] TYPE_CHARACTERS = {' ', 'U', 'R', 'Q', 'A'};
	/**
	 * Colour components are floats from 0 to 1, written as byte/255. For example, TYPE_QUEST (3)
	 * gives RGB (50/255, 210/255, 50/255), roughly (0.196, 0.824, 0.196), and TYPE_NONE gives
	 * black.
	 */
	public static final float[] TYPE_COLORS_R = {0f, 1f, 1f, 50f / 255f, 220f / 255f};
	public static final float[] TYPE_COLORS_G = {0f, 50f / 255f, 150f / 255f, 210f / 255f, 220f / 255f};
	public static final float[] TYPE_COLORS_B = {0f, 50f / 255f, 0f, 50f / 255f, 1f};
	
	/**
	 * Item ids, each an index into the four item arrays. They run without gaps from 0 to 41 and
	 * must stay below 50, the array length.
	 */
	public static final int WATERFALL_ORB = 0;
	public static final int NUMBERITEM = 1;
	public static final int CD = 2;
	public static final int BATTERY = 3;
	public static final int SPIDER_NET = 4;
	public static final int GRAFFITI_CLEANER = 5;
	public static final int GRAFFITI_KEY = 6;
	public static final int SPIDER = 7;
	public static final int SECRET_FINDER = 8;
	public static final int BOMB = 9;
	
	/**
	 * KEY_COMPLETE sits just below the four shard ids. The shards get TYPE_NONE in init(), while
	 * the complete key gets TYPE_USABLE_SPECIFIC.
	 */
	public static final int KEY_COMPLETE = 10;
	public static final int KEY_1 = 11;
	public static final int KEY_2 = 12;
	public static final int KEY_3 = 13;
	public static final int KEY_4 = 14;
	
	public static final int HEALTH_UPGRADE = 15;
	
	public static final int FLOWER1 = 16;
	public static final int FLOWER2 = 17;
	public static final int FLOWER3 = 18;
	public static final int FLOWER4 = 19;
	public static final int FLOWER5 = 20;
	public static final int FLOWER6 = 21;
	public static final int FLOWER7 = 22;
	
	public static final int FROGS = 23;
	public static final int TELEPORT = 24;
	public static final int METEORS = 25;
	
	public static final int PHONE_NUMBER = 26;
	
	public static final int SLOMO_PILL = 27;
	
	public static final int ART_GOODS = 28;
	
	public static final int HEALTH_POTION = 29;
	public static final int POISON_POTION = 30;
	
	public static final int SHIELD_NULLIFIER = 31;
	
	public static final int LAUNCHBOX = 32;
	
	public static final int CRITICAL_PUNCH = 33;
	
	public static final int LANDMINE = 34;
	
	public static final int TOOLBOX = 35;
	
	public static final int LUCKY_CHARM = 36;
	public static final int ITEM_COOLDOWN = 37;
	public static final int ITEM_EFFECT = 38;
	
	public static final int ROUNDORB_ATTACK = 39;
	
	public static final int SUNGLASSES = 40;
	
	public static final int MINION = 41;

	
	/**
	 * Writes price, name, description and type entries by id. It only assigns fixed values, so
	 * calling it again rewrites the same data. It must run before any code reads itemNames or
	 * itemDescriptions, or those reads return null.
	 */
	public static void init() {
		
		// Only the ids listed in this block get a non-zero price. Every other item keeps the
		// default 0.
		itemPrices[Items.BATTERY] = 85;
		itemPrices[Items.SPIDER_NET] = 90;
		itemPrices[Items.SECRET_FINDER] = 70;
		itemPrices[Items.GRAFFITI_CLEANER] = 75;
		itemPrices[Items.NUMBERITEM] = 115;
		itemPrices[Items.WATERFALL_ORB] = 100;
		
		// The seven flower ids share one name but cost different amounts: the first three cost 10
		// and the last four cost 20.
		itemPrices[Items.FLOWER1] = 10;
		itemPrices[Items.FLOWER2] = 10;
		itemPrices[Items.FLOWER3] = 10;
		itemPrices[Items.FLOWER4] = 20;
		itemPrices[Items.FLOWER5] = 20;
		itemPrices[Items.FLOWER6] = 20;
		itemPrices[Items.FLOWER7] = 20;
		
		itemPrices[Items.FROGS] = 4;
		itemPrices[Items.TELEPORT] = 8;
		itemPrices[Items.METEORS] = 25;
		itemPrices[Items.SLOMO_PILL] = 10;
		
		itemPrices[Items.POISON_POTION] = 20;
		
		itemPrices[Items.BOMB] = 15;
		
		itemPrices[Items.LANDMINE] = 10;
		itemPrices[Items.SPIDER] = 3;
		
		itemPrices[Items.ROUNDORB_ATTACK] = 10;
		
		// Names need not be unique. FLOWER1 to FLOWER7 all read "Flower" and differ only by
		// description.
		itemNames[Items.WATERFALL_ORB] = "Weird mechanical orb";
		itemNames[Items.NUMBERITEM] = "Lightswitch";
		itemNames[Items.CD] = "Optical CD";
		itemNames[Items.BATTERY] = "Battery";
		itemNames[Items.SPIDER_NET] = "Spider catcher";
		itemNames[Items.GRAFFITI_CLEANER] = "Paint remover";
		itemNames[Items.GRAFFITI_KEY] = "Key";
		itemNames[Items.SPIDER] = "Spider";
		itemNames[Items.SECRET_FINDER] = "Hollow space detector";
		itemNames[Items.BOMB] = "Explosives";
		itemNames[Items.KEY_1] = "Key shard 1";
		itemNames[Items.KEY_2] = "Key shard 2";
		itemNames[Items.KEY_3] = "Key shard 3";
		itemNames[Items.KEY_4] = "Key shard 4";
		itemNames[Items.KEY_COMPLETE] = "Master key";
		
		itemNames[Items.HEALTH_UPGRADE] = "Health upgrade";
		
		itemNames[Items.FLOWER1] = "Flower";
		itemNames[Items.FLOWER2] = "Flower";
		itemNames[Items.FLOWER3] = "Flower";
		itemNames[Items.FLOWER4] = "Flower";
		itemNames[Items.FLOWER5] = "Flower";
		itemNames[Items.FLOWER6] = "Flower";
		itemNames[Items.FLOWER7] = "Flower";
		
		itemNames[Items.FROGS] = "Frog power";
		itemNames[Items.TELEPORT] = "Teleport relic";
		itemNames[Items.METEORS] = "Fire storm power";
		itemNames[Items.PHONE_NUMBER] = "Phone number";
		itemNames[Items.SLOMO_PILL] = "Slowmotion pill";
		itemNames[Items.ART_GOODS] = "Art goods";
		
		itemNames[Items.HEALTH_POTION] = "Health potion";
		itemNames[Items.POISON_POTION] = "Poison potion";
		
		itemNames[Items.SHIELD_NULLIFIER] = "Shield nullifier";
		itemNames[Items.LAUNCHBOX] = "Lunch box";
		
		itemNames[Items.CRITICAL_PUNCH] = "Critical glove";
		
		itemNames[Items.LANDMINE] = "Landmine";
		itemNames[Items.TOOLBOX] = "Toolbox";
		
		itemNames[Items.LUCKY_CHARM] = "Lucky charm";
		itemNames[Items.ITEM_COOLDOWN] = "Cooldown watch";
		itemNames[Items.ITEM_EFFECT] = "Item accumulator";
		
		itemNames[Items.ROUNDORB_ATTACK] = "Fire";
		
		itemNames[Items.SUNGLASSES] = "Sunglasses";
		itemNames[Items.MINION] = "Dragon minion";
		
		
		// Several items (NUMBERITEM, SHIELD_NULLIFIER, SUNGLASSES, MINION) get an empty string
		// rather than null, so every id named in this block has a non-null description.
		itemDescriptions[Items.WATERFALL_ORB] = "Mechnical plug that can be placed\nin the corresponding socket";
		itemDescriptions[Items.NUMBERITEM] = "";
		itemDescriptions[Items.CD] = "Optical CD labeled as\n'Relaxing instrumental music'";
		itemDescriptions[Items.BATTERY] = "Non-rechargable battery that can\nprovide electricity to small machinery";
		itemDescriptions[Items.SPIDER_NET] = "This net can be used to catch small\nspiders, mechanical or not";
		itemDescriptions[Items.GRAFFITI_CLEANER] = "Cleaner liquid that can clean paint\nand various stains from walls";
		itemDescriptions[Items.GRAFFITI_KEY] = "Small golden key without a label";
		itemDescriptions[Items.SPIDER] = "Mechanical spider that explodes\non collision";
		itemDescriptions[Items.SECRET_FINDER] = "This machine is said to discover\nopenings beneath walls";
		itemDescriptions[Items.BOMB] = "Explodes with a timer, with great\ndestructive power";
		itemDescriptions[Items.KEY_1] = "Strange looking shards from some key";
		itemDescriptions[Items.KEY_2] = "Strange looking shards from some key";
		itemDescriptions[Items.KEY_3] = "Strange looking shards from some key";
		itemDescriptions[Items.KEY_4] = "Strange looking shards from some key";
		itemDescriptions[Items.KEY_COMPLETE] = "Strange looking key";
		
		itemDescriptions[Items.HEALTH_UPGRADE] = "Special item that increases durability\nto hazards";
		
		itemDescriptions[Items.FLOWER1] = "Purrple flower";
		itemDescriptions[Items.FLOWER2] = "Yellow flower";
		itemDescriptions[Items.FLOWER3] = "Blue flower";
		itemDescriptions[Items.FLOWER4] = "Tulips";
		itemDescriptions[Items.FLOWER5] = "Green flower";
		itemDescriptions[Items.FLOWER6] = "Red flower";
		itemDescriptions[Items.FLOWER7] = "Grass";
		
		itemDescriptions[Items.FROGS] = "Release poisonous frogs to attack\nenemies";
		itemDescriptions[Items.TELEPORT] = "Mysterious relic with the power to\nteleport a human to predefined\nlocations";
		itemDescriptions[Items.METEORS] = "Initiates an attack of multiple\nfalling fireballs";
		itemDescriptions[Items.PHONE_NUMBER] = "A piece of paper with the number\n'21148' written in it";
		itemDescriptions[Items.SLOMO_PILL] = "Causes a sudden explosion in\nadrenaline";
		itemDescriptions[Items.ART_GOODS] = "A paper wrapped package that\ncontains various tools to be used\nby artists";
		
		itemDescriptions[Items.HEALTH_POTION] = "Restoration potion that improves your\nhealth condition, drastically";
		itemDescriptions[Items.POISON_POTION] = "High concetration poison, labeled\nas 'extremely toxic'";
		
		itemDescriptions[Items.SHIELD_NULLIFIER] = "";
		itemDescriptions[Items.LAUNCHBOX] = "Lunch box filled with all sort of goods";
		
		itemDescriptions[Items.CRITICAL_PUNCH] = "Special gloves that ocassionally\nadd extra force to your punches";
		
		itemDescriptions[Items.LANDMINE] = "Modern landmine that continuously\nharms enemies with electricity";
		itemDescriptions[Items.TOOLBOX] = "Toolbox packed with various general\npurpose tools";
		
		itemDescriptions[Items.LUCKY_CHARM] = "If you're lucky enough, this charm\nwill instantly kill an ememy";
		itemDescriptions[Items.ITEM_COOLDOWN] = "This old watch decreases the cooldown\nof all items";
		itemDescriptions[Items.ITEM_EFFECT] = "A power orb that increases the effect,\namount and range of all usable items";
		
		itemDescriptions[Items.ROUNDORB_ATTACK] = "Special machine that shoots fire projectiles on demand";
		
		itemDescriptions[Items.SUNGLASSES] = "";
		itemDescriptions[Items.MINION] = "";
		
		// Each item's type picks its entry in TYPE_CHARACTERS and the TYPE_COLORS_* arrays. For
		// example, BATTERY is TYPE_USABLE_SPECIFIC (2), which gives 'R' and RGB (1, 150/255, 0).
		itemTypes[Items.WATERFALL_ORB] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.NUMBERITEM] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.CD] = TYPE_QUEST;
		itemTypes[Items.BATTERY] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.SPIDER_NET] = TYPE_ACTIVE;
		itemTypes[Items.GRAFFITI_CLEANER] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.GRAFFITI_KEY] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.SPIDER] = TYPE_USABLE;
		itemTypes[Items.SECRET_FINDER] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.BOMB] = TYPE_USABLE;
		itemTypes[Items.KEY_1] = TYPE_NONE;
		itemTypes[Items.KEY_2] = TYPE_NONE;
		itemTypes[Items.KEY_3] = TYPE_NONE;
		itemTypes[Items.KEY_4] = TYPE_NONE;
		itemTypes[Items.KEY_COMPLETE] = TYPE_USABLE_SPECIFIC;
		
		itemTypes[Items.HEALTH_UPGRADE] = TYPE_ACTIVE;
		
		// Only FLOWER1 to FLOWER3 are assigned a type here. FLOWER4 to FLOWER7 and SUNGLASSES keep
		// the default 0, which is TYPE_NONE.
		itemTypes[Items.FLOWER1] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.FLOWER2] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.FLOWER3] = TYPE_USABLE_SPECIFIC;
		
		itemTypes[Items.FROGS] = TYPE_USABLE;
		itemTypes[Items.TELEPORT] = TYPE_USABLE;
		itemTypes[Items.METEORS] = TYPE_USABLE;
		itemTypes[Items.PHONE_NUMBER] = TYPE_USABLE_SPECIFIC;
		itemTypes[Items.SLOMO_PILL] = TYPE_USABLE;
		itemTypes[Items.ART_GOODS] = TYPE_QUEST;
		
		itemTypes[Items.HEALTH_POTION] = TYPE_USABLE;
		itemTypes[Items.POISON_POTION] = TYPE_USABLE;
		
		itemTypes[Items.SHIELD_NULLIFIER] = TYPE_ACTIVE;
		itemTypes[Items.LAUNCHBOX] = TYPE_QUEST;
		
		itemTypes[Items.CRITICAL_PUNCH] = TYPE_ACTIVE;
		
		itemTypes[Items.LANDMINE] = TYPE_USABLE;
		itemTypes[Items.TOOLBOX] = TYPE_QUEST;
		
		itemTypes[Items.LUCKY_CHARM] = TYPE_ACTIVE;
		itemTypes[Items.ITEM_COOLDOWN] = TYPE_ACTIVE;
		itemTypes[Items.ITEM_EFFECT] = TYPE_ACTIVE;
		
		itemTypes[Items.ROUNDORB_ATTACK] = TYPE_USABLE;
		
		itemTypes[Items.MINION] = TYPE_ACTIVE;
		
		
	}
	
	/**
	 * These ids form their own 0-based sequence and do not match item ids. For example, OBTAIN_CD
	 * is 0 while the CD item id is 2, so the two sets of constants cannot be used in place of each
	 * other.
	 */
	public static final int OBTAIN_CD = 0;
	public static final int OBTAIN_HOODIE_KEY = 1;
	public static final int OBTAIN_ART_GOODS = 2;
	public static final int OBTAIN_KEY_1 = 3;
	public static final int OBTAIN_KEY_2 = 4;
	public static final int OBTAIN_KEY_3 = 5;
	public static final int OBTAIN_KEY_4 = 6;
	public static final int OBTAIN_HEALTH_POTION = 7;
	public static final int OBTAIN_LAUNCHBOX = 8;
	public static final int OBTAIN_HEALTH_UPGRADE = 9;
	public static final int OBTAIN_TOOLBOX = 10;
	public static final int OBTAIN_MINION = 11;
	
}
