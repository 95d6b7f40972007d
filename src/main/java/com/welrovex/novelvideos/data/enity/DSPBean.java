/*
 * Plain holder for four public strings: web2App, vid, location and dramaNum.
 */
package com.welrovex.novelvideos.data.enity;

public class DSPBean {
    public String web2App;
    public String vid;
    public String location;
    public String dramaNum;
}
