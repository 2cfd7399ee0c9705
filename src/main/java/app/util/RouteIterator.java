package app.util;

import java.net.SocketAddress;
import java.util.List;

/**
 * {@link AddressGroup} のリストに含まれる {@link SocketAddress} を順にたどるイテレータです。
 */
public final class RouteIterator {

  public RouteIterator(List<AddressGroup> groups) {
    this.groups = groups;
  }

  public List<AddressGroup> groups;
  public int groupIndex;
  public int addressIndex;

  /** {@link SocketAddress} が次に利用できるかどうかを返します。 */
  public boolean hasNext() {
    return groupIndex < groups.size();
  }

  public boolean isAtStart() {
    return groupIndex == 0 && addressIndex == 0;
  }

  /** 次のアドレスに移動します。 */
  public void advance() {
    AddressGroup group = groups.get(groupIndex);
    addressIndex++;
    if (addressIndex >= group.getAddresses().size()) {
      groupIndex++;
      addressIndex = 0;
    }
  }

  /** 元の位置に復帰します。 */
  public void reset() {
    groupIndex = 0;
    addressIndex = 0;
  }

  /** 現在の {@link SocketAddress} を返します。 */
  public SocketAddress getAddress() {
    return (SocketAddress) groups.get(groupIndex).getAddresses().get(addressIndex);
  }

  /** 現在の {@link SocketAddress} のグループの {@link Metadata} を返します。 */
  public Metadata getAttributes() {
    return groups.get(groupIndex).getMetadata();
  }

  public List<AddressGroup> getGroups() {
    return groups;
  }

  /**
   * 与えられた {@link SocketAddress} までイテレータを移動します
   *
   * @param address イテレータが到達する必要がある {@link SocketAddress}
   * @return {@code true} このiteratorが移動した場合, {@code
   *         false} 指定された {@link SocketAddress} を含まない場合
   */
  public boolean seekTo(SocketAddress address) {
    for (int i = 0; i < groups.size(); i++) {
      AddressGroup group = groups.get(i);
      int j = group.getAddresses().indexOf(address);
      if (j == -1) {
        continue;
      }
      this.groupIndex = i;
      this.addressIndex = j;
      return true;
    }
    return false;
  }

  /** 集合体オブジェクトを設定します。 */
  public void setGroups(List<AddressGroup> groups) {
    this.groups = groups;
    reset();
  }
}
