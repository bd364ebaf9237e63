/*
 * Holds process-wide static state and three parallel category tables read together by index, so
 * entry i of ARRAY_CAT_NAME, ARRAY_CAT_ID and ARRAY_TOTAL_STATUS describe the same category (24
 * entries each). TextReader turns each index into a Category and opens the asset "data/<id>.txt"
 * for its statuses.
 */
package welviza.studio.faceicon.helper;

public class AppConst {

    /**
     * Public, static and not final, so it starts as null and any code may overwrite it.
     */
    public static String CURRENT_CAT_ID;

    public static String CURRENT_CAT_NAME;

    public static String CURRENT_STATUS_CONTENT;

    public static String[] ARRAY_CAT_NAME = new String[]{
            "Love Status",
            "Broken Heart Status",
            "Missing You Status",
            "Romantic Status",
            "Whatsapp Status",
            "Birthday Status",
            "Relationship Status",
            "Kiss Status",
            "Good morning Status",
            "Goodnignt Status",
            "Friendship Status",
            "Crazy Status",
            "Sad Status",
            "Funny Status",
            "Motivation Status",
            "Angry Status",
            "Good Luck Status",
            "Facebook related Status",
            "Sweet Status",
            "Hello Status",
            "Cute Status",
            "Amazing Status",
            "Clever Status",
            "Creative Status"
    };

    public static String[] ARRAY_CAT_ID = new String[]{
            "love",
            "broken_heart",
            "missing",
            "romantic",
            "whatsapp_status",
            "birthday",
            "relationship",
            "kiss",
            "morning",
            "goodnight",
            "friendship",
            "crazy",
            "sad",
            "funny",
            "motivation",
            "angry",
            "goodluck",
            "facebook",
            "sweet",
            "hello",
            "cute",
            "amazing",
            "clever",
            "creative"
    };

    /**
     * TextReader ends a status at any line containing this sequence and strips the sequence from
     * the stored text.
     */
    public static String SPLIT_CHAR = "#@#";

    /**
     * Fixed counts, not taken from the data files; CategoryAdapter shows a 0 here as "Coming
     * soon...".
     */
    public static int[] ARRAY_TOTAL_STATUS = new int[]{
            520,
            120,
            250,
            320,
            1800,
            200,
            310,
            180,
            250,
            360,
            300,
            225,
            180,
            165,
            266,
            315,
            420,
            280,
            140,
            310,
            300,
            350,
            210,
            160
    };
}
