/*
 * Holds the configuration for an ad session and is built by one of two constructors. The first
 * copies the given verification resources into a list and also registers each one under a fresh
 * random UUID key in a map. The second stores each argument unchanged in its matching field. All
 * fields are final and are set only in the constructors.
 */
package session;

import android.webkit.WebView;

import com.iab.omid.library.vungle.adsession.AdSessionContextType;
import com.welrovex.novelvideos.app.util.common.DynamicHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** 广告会话的配置类 */
public final class SessionContext {

  /** 合作商信息 */
  public final String partnerName;

  public final String description;

  /**
   * Declared as Object because the two constructors store different types here: the first stores a
   * context object and the second stores a list.
   */
  public final Object context;

  public final String customReferenceData;

  public final Object webView;

  public final Serializable resourceMap;

  public final Serializable verificationResources;

  public final Object contextType;
  /**
   * 创建会话配置，每个资源以随机 UUID 为键登记。
   *
   * @param context 会话的上下文对象
   * @param webView 会话广告的 WebView
   * @param partnerName 合作商名称
   * @param resources （可选）要追踪的自定义资源
   * @param contextType 会话上下文的类型
   */
  public SessionContext(
          com.lxj.xpopup.util.a_2 context,
          WebView webView,
          String partnerName,
          List<VerificationResource> resources,
          AdSessionContextType contextType) {

    // Both collections are created before the null check, so a null resources argument leaves them
    // empty rather than null.
    this.verificationResources = new ArrayList<VerificationResource>();
    this.resourceMap = new HashMap<String, VerificationResource>();
    this.context = context;
    this.webView = webView;
    this.partnerName = partnerName;
    this.contextType = contextType;
    if (resources != null){
      ((ArrayList<VerificationResource>) this.verificationResources).addAll(resources);
      for (VerificationResource resource : resources) {
        // Each resource gets a new UUID, so the map keys carry no link to the resource itself, and
        // a resource passed twice gets two entries.
        String id = UUID.randomUUID().toString();
        ((HashMap<String, VerificationResource>) this.resourceMap).put(id,resource);
      }
    }
    // The first constructor has no argument for these two fields, so it sets them to null.
    customReferenceData = null;
    description = null;
  }

  public SessionContext(
          String partnerName,
          String description,
          ArrayList resourceList,
          String customReferenceData,
          String useWebViewData,
          String contextData,
          String resourceData,
          DynamicHolder contextTypeData) {
    this.partnerName = partnerName;
    this.description = description;
    this.context = resourceList;
    this.customReferenceData = customReferenceData;
    this.webView = useWebViewData;
    this.verificationResources = contextData;
    this.resourceMap = resourceData;
    this.contextType = contextTypeData;
  }
}
