/*
 * Declares how callers obtain a session's stamp and label together.
 */
package app.session;

public interface SessionProvider {

    SessionStamp getStamp();

    SessionLabel getLabel();
}
