/*
 * Holds fixed category data as three arrays of nine entries each, two of text labels and one of
 * drawable resource ids, so any index valid in one array is valid in the others.
 */
package model;

import fenreto.com.kikuyuwisdom.R;

public class Constants {
    public static final String[] CATEGORIES_ENG = {"Thimo chia ûrata","Thimo Chia Rwendo",
                                                    "THIMO CHIA WATHO","THIMO CHIA WĨRA NA KĨYO",
                                                    "THIMO CHIA MĨCHIĨ","THIMO CHIA THÛGÛRĨ","THIMO CHIA MAMBURA",
                                                    "THIMO CHIA MAHANDA","THIMO CHIA KÛMĨRĨRIA"
                                                  };
    public static final String[] CATEGORIES_SWA = {"Friendship Quotes","Love Quotes",
                                                "LAW QUOTES","HARDWORK QUOTES","FAMILY QUOTES",
                                                "Entrepreneurship QUOTES","CELEBRATION QUOTES","FARMING QUOTES",
                                                "INSPIRATION QUOTES"};

    /**
     * A new category needs an entry added to all three arrays, in the same place, to keep their
     * lengths and order equal.
     */
    public static final int[] CATEGORIES_IMG = {R.drawable.img_1,R.drawable.img_2,R.drawable.img_3,
                                                R.drawable.img_4,R.drawable.img_5,R.drawable.img_6,
                                                R.drawable.img_7,R.drawable.original,R.drawable.original_002
                                                };
}
