/*
 * Wraps a single AdSessionImpl in a final field that the constructor sets.
 */
package session;

/** 会话包装类 */
public final class AdSessionHolder {
  /** 会话实例 */
  public final AdSessionImpl session;

  public AdSessionHolder(AdSessionImpl session) {
    this.session = session;
  }
}
