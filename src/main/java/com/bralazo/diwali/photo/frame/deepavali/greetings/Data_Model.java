package com.bralazo.diwali.photo.frame.deepavali.greetings;

/**
 * One frame of the frames server: its file name and the URL it is downloaded from.
 */
public class Data_Model {
    String Image_Name;
    String Image_URL;

    /**
     * Stored as given; DynamicActivity fills both from the JSON fields of the same names.
     */
    public Data_Model(String Image_Name, String Image_URL) {
        this.Image_Name = Image_Name;
        this.Image_URL = Image_URL;
    }

    public String getImage_Name() {
        return Image_Name;
    }

    public String getImage_URL() {
        return Image_URL;
    }
}
