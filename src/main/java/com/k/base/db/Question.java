/*
 * Holds one QUESTION row, a question text with three answer strings, as a mutable object that
 * QuestionDao fills from and binds to the database.
 */
package com.k.base.db;

public class Question {
    public Long id;
    public String question;
    /**
     * The three answer fields map to ANSWER_ONE, ANSWER_TWO and ANSWER_THREE, all NOT NULL in the
     * table.
     */
    public String answer_one;
    public String answer_two;
    public String answer_three;
    
    public String getAnswer_one() {
        return this.answer_one;
    }
    
    public String getAnswer_three() {
        return this.answer_three;
    }
    
    public String getAnswer_two() {
        return this.answer_two;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public String getQuestion() {
        return this.question;
    }
    
    public void setAnswer_one(String answer_one) {
        this.answer_one = answer_one;
    }
    
    public void setAnswer_three(String answer_three) {
        this.answer_three = answer_three;
    }
    
    public void setAnswer_two(String answer_two) {
        this.answer_two = answer_two;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setQuestion(String question) {
        this.question = question;
    }
    
    /**
     * Parameter order is the column order QuestionDao.readEntity uses: id, question, then answers
     * one to three.
     */
    public Question(Long id, String question, String answer_one,
            String answer_two, String answer_three) {
        this.id = id;
        this.question = question;
        this.answer_one = answer_one;
        this.answer_two = answer_two;
        this.answer_three = answer_three;
    }
    
    public Question() {
    }
}
