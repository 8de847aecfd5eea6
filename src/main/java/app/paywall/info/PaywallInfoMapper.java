/*
 * Flattens a tree of category items into the row list of a paywall information screen. addItems
 * appends to a list the caller owns and never clears it. It visits items depth-first, so every
 * item's rows are followed directly by the rows of its descendants before the next sibling starts.
 * The constructor rejects null collaborators and keeps the string provider and the paywall
 * manager.
 */
package app.paywall.info;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.paywallInfo.model.PaywallInfoLinkType;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;

import app.paywall.infoitem.InfoItem;
import app.paywall.infoitem.PaywallInfoEmptySpaceItem;
import app.paywall.infoitem.PaywallInfoHeaderItem;
import app.paywall.infoitem.PaywallInfoLinkItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaywallInfoMapper {

  public final PaywallManager paywallManager;
  public final StringProvider stringProvider;

  public PaywallInfoMapper(final StringProvider stringProvider,
                           final PaywallManager paywallManager,
                           final UserProfileTargetConfig userProfileTargetConfig) {

    Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
    Intrinsics.checkNotNullParameter(paywallManager, "paywallManager");
    Intrinsics.checkNotNullParameter(userProfileTargetConfig, "userProfileTargetConfig");

    this.stringProvider = stringProvider;
    this.paywallManager = paywallManager;
  }

  // Groups add a spacer and a header, other entries a link; children are added recursively.
  public final void addItems(
      final List<DomainCategoryItem> list,
      final List<InfoItem> items) {

    // A null list adds nothing, which is also how the walk ends at items whose children are null.
    if (list != null) {
      for (final DomainCategoryItem item : list) {
        // areEqual tolerates null, so an item with no type at all is treated as a link entry.
        if (Intrinsics.areEqual(item.getType(), "group")) {
          items.add(new PaywallInfoEmptySpaceItem(42));
          items.add(new PaywallInfoHeaderItem(item.getName()));
        } else {
          items.add(new PaywallInfoLinkItem(PaywallInfoLinkType.LINK,
              item.getName(), item.getContentLink()));
        }
        // Example: a group G whose children are links A and B yields spacer, header G, link A,
        // link B, in that order.
        final List<DomainCategoryItem> children = item.getChildren();

        if (children != null) {
          addItems(children, items);
        }
      }
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
    }
  }

  static {
    new PaywallInfoMapper.Companion(null);
  }
}
