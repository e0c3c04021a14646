/*
 * Plain data holder for a user profile; created is kept as a string here, not as a Date.
 */
package ai.fxn.fxn.types;

/**
 * User.
 */
public final class User {
    public String username;
    public String name;
    public String avatar;
    public String bio;
    public String github;
    public String website;
    public String created;
}
