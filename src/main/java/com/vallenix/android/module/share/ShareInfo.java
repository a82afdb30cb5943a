/*
 * Carries the data of one share as a serializable value with getters only; the class never sets a
 * field, so each getter returns what was stored, or null (0 for userLectureId) when nothing was.
 * The nested Topic and StatisticsParams types are Serializable too, which Java serialization needs
 * to write the whole object while they are set.
 */
package com.vallenix.android.module.share;

import java.io.Serializable;
import java.util.List;

/**
 * What a share carries: the page or screen hands it over (the web bridge as JSON) and the share
 * channels read it.
 */
public class ShareInfo implements Serializable {
    private String title;
    /**
     * WebShareResultHandler treats text as the preset share text: its length is subtracted from
     * the length of the user's input to give shareTextCount.
     */
    private String text;
    private String description;
    private String imageUrl;
    private String thumbUrl;
    private List<String> imageUrlList;
    private String videoUrl;
    private String jumpUrl;
    private String jumpText;
    private String nativeUrl;
    private String from;
    private String extraInfo;
    /**
     * WebShareResultHandler needs a non-empty value here, along with an Intent extra, to track and
     * report a completed share; null or empty skips both.
     */
    private String issueNotes;
    /**
     * Stays 0 when absent and is then sent to the server as the string "0".
     */
    private long userLectureId;
    private Topic topic;
    private StatisticsParams statisticsParams;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpText() {
        return jumpText;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getFrom() {
        return from;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getIssueNotes() {
        return issueNotes;
    }

    public long getUserLectureId() {
        return userLectureId;
    }

    public Topic getTopic() {
        return topic;
    }

    public StatisticsParams getStatisticsParams() {
        return statisticsParams;
    }

    /** The circle topic that a post to the app's own circle goes under. */
    public static class Topic implements Serializable {
        private long id;
        private String display;

        public long getId() {
            return id;
        }

        public String getDisplay() {
            return display;
        }
    }

    /** What the share's tracking event is told about the lecture. */
    public static class StatisticsParams implements Serializable {
        private String keCourse;
        /**
         * Boxed so that absence is null; the result handler puts primelecture_id into the tracking
         * event only when it is set.
         */
        private Integer primeletureId;
        private String primeletureTitle;
        private String repotSharename;

        public String getKeCourse() {
            return keCourse;
        }

        public Integer getPrimeletureId() {
            return primeletureId;
        }

        public String getPrimeletureTitle() {
            return primeletureTitle;
        }

        public String getRepotSharename() {
            return repotSharename;
        }
    }
}
