package model;

/**
 * One quiz question. answers[0] is the right answer; explanation is the hymn line read after the
 * answers.
 */
public class QuizItem {
    public String question;
    /**
     * Must hold at least one entry, because answers[0] is the right answer.
     */
    public String[] answers;
    public Hymn explanation;
}
