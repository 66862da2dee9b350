/*
 * Builds the YouTube settings from system properties read once when the class loads, and uses an
 * empty key and channel when they are unset.
 */
package com.galtebex.imooftoronto;

public class Constants {

    public static final String YOUTUBE_API_KEY = System.getProperty("youtube.apiKey", "");

    /**
     * Asks for the five newest videos of one channel, with the key appended last.
     */
    public static final String YOUTUBE_VIDEO_URL = System.getProperty("youtube.apiUrl", "https://www.googleapis.com")
            + "/youtube/v3/search?part=snippet&type=video&order=date&maxResults=5&channelId="
            + System.getProperty("youtube.channelId", "") + "&key=" + YOUTUBE_API_KEY;
}
