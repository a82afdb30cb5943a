package com.vallenix.android.downloader;

/** A file to download: where it comes from, its name, when it was asked for, its md5 (may be empty). */
public final class FileMeta {
    public final String url;
    public final String name;
    public final long time;
    public final String md5;

    public FileMeta(String url, String name, long time, String md5) {
        this.url = url;
        this.name = name;
        this.time = time;
        this.md5 = md5;
    }
}
