/*
 * Holds one payload's id, trigger, type, listening window, colour timings, question, answers,
 * correct answer number and image link. The constructor sets all of them once, and they are read
 * through getters with no setters. The two type constants are strings to compare against
 * getType(); the class itself does not check the type or which fields are filled.
 */
package com.prireria.fannex.timeout.entity.payload;

import com.prireria.fannex.timeout.entity.appstart.Luts;

import java.util.ArrayList;

/**
 * Payload data model.
 */
public class Payload {

    /**
     * Match against these with String.equals, which is case-sensitive.
     */
    public static final String TYPE_LUTS = "LUTS";

    public static final String TYPE_IGAME = "iGame";

    private Long id;
    private String intrasonicsTrigger;
    private String type;
    private Long startListeningTime;
    private Long endListeningTime;
    private ArrayList<Luts> colorTimings;
    private String question;
    private ArrayList<Answer> answers;
    private Integer correctAnswerNumber;
    private String imageLink;

    /**
     * Stores both lists as given, without copying, and keeps any null argument.
     */
    public Payload(Long id, String intrasonicsTrigger, String type, Long startListeningTime, Long endListeningTime, ArrayList<Luts> colorTimings, String question, ArrayList<Answer> answers, Integer correctAnswerNumber, String imageLink) {
        this.id = id;
        this.intrasonicsTrigger = intrasonicsTrigger;
        this.type = type;
        this.startListeningTime = startListeningTime;
        this.endListeningTime = endListeningTime;
        this.colorTimings = colorTimings;
        this.question = question;
        this.answers = answers;
        this.correctAnswerNumber = correctAnswerNumber;
        this.imageLink = imageLink;
    }

    public Long getId() {
        return id;
    }

    public String getIntrasonicsTrigger() {
        return intrasonicsTrigger;
    }

    public String getType() {
        return type;
    }

    public Long getStartListeningTime() {
        return startListeningTime;
    }

    public Long getEndListeningTime() {
        return endListeningTime;
    }

    /**
     * Returns the stored list itself, so changing it changes this payload; getAnswers works the
     * same way.
     */
    public ArrayList<Luts> getColorTimings() {
        return colorTimings;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public Integer getCorrectAnswerNumber() {
        return correctAnswerNumber;
    }

    public String getImageLink() {
        return imageLink;
    }
}
