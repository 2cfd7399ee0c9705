/*
 * Filter that accepts every character sequence, whatever text it is given, and passes the input
 * field on to the base filter.
 */
package app.util;

public class AlwaysAcceptingFilter extends BaseFilter {

    public AlwaysAcceptingFilter(FormFieldView inputField) {
        super(inputField);
    }

    @Override
    public boolean accepts(CharSequence text) {
        return true;
    }
}
