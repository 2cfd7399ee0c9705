package app.util;

/** What an in-app message's button does, as ActionTypeOrdinals numbers them for switch statements. */
public enum ActionType {
  none, show_message, goto_url_in_sheet, redirect_to_list, reload, dismiss
}
