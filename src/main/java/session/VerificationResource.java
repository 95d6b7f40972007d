/*
 * Holds a vendor key, a resource URL and a parameter string in public final fields that the single
 * constructor sets once.
 */
package session;

import java.net.URL;

/** 第三方验证资源 */
public final class VerificationResource {

  /** vendorKey */
  public final String vendorKey;

  /** 资源url */
  public final URL resourceUrl;

  /** 验证参数 */
  public final String parameters;

  public VerificationResource(String vendorKey, URL resourceUrl, String parameters) {
    this.vendorKey = vendorKey;
    this.resourceUrl = resourceUrl;
    this.parameters = parameters;
  }
}
