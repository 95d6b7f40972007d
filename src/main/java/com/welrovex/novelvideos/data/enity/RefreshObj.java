package com.welrovex.novelvideos.data.enity;

import java.util.ArrayList;

/**
 * Carries a label together with one index and a list of indices.
 */
public class RefreshObj {


    public String label;
    public int index;
    public ArrayList<Integer> indexList;

}
