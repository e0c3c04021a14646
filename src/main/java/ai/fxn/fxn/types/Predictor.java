/*
 * Data holder for a predictor's metadata, together with its Signature of inputs and outputs, its
 * owning User and a count of predictions.
 */
package ai.fxn.fxn.types;

import java.util.Date;

/**
 * Predictor.
 */
public class Predictor {
    public String tag;
    public String name;
    public String card;
    public String description;
    public String status;
    public String access;
    public String media;
    public String license;
    public String error;
    public int predictions;
    public Signature signature;
    public User owner;
    public Date created;
}
