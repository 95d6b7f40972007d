package com.welrovex.novelvideos.data.enity;

import com.google.gson.Gson;
import com.welrovex.novelvideos.data.response.DyFlowBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class FindVideoBean {

    public String coverImgUrl;

    public String title;

    public String videoUrl;

    public String vid;
    public String dramaNum;

    /**
     * A null or empty input string gives null rather than an empty list.
     */
    public static List<DyFlowBean> arrayFindVideoBeanFromData(String str) {

        // The anonymous subclass keeps the ArrayList<DyFlowBean> element type, which a plain
        // class literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<DyFlowBean>>() {
        }.getType();

        return (List) new Gson().fromJson(str, TypeToken.get(listType));
    }
}
