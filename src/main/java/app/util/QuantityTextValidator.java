/*
 * Accepts text of at least count characters, and sets tileHolder to a plural resource string
 * formatted with count.
 */
package app.util;

public class QuantityTextValidator extends TextValidatorBase {

	public int count;

	public QuantityTextValidator(FormFieldView view, int count) {
		super(view);
		this.count = count;
		tileHolder = super.view.getResources().getQuantityString(ResourceIds4.ID_BASE,
			this.count, this.count);
	}

	@Override
	public boolean isLengthValid(CharSequence value) {
		return value.length() >= count;
	}
}
