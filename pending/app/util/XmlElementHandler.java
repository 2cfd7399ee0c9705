/*
 * Adapts SAX callbacks to the MessageHandler held by a ValidatingHandler. Each callback normalizes
 * the element names through the binding, attaches an attribute stack and forwards the event.
 * Errors of type WrappedException5 come back out as SAXException. The stack comes from the binding
 * when one is pending, and it is taken there once; otherwise a shared, cleared default stack is
 * used.
 */
package app.util;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlElementHandler extends DefaultHandler {

    public final ValidatingHandler binding;
    public final AttributePayload defaultStack;
    /**
     * A single instance is overwritten on every buildElementInfo call, so a handler must not keep
     * it past the callback.
     */
    public final Credentials2 elementInfo;

    public XmlElementHandler(ValidatingHandler binding) {
        this.binding = binding;
        this.defaultStack = new SimpleAttributePayload();
        elementInfo = new Credentials2();
    }

    /**
     * 获取属性栈
     */
    private AttributePayload peekStack() {
        // Despite its name this delegates to popStack, so it also takes and clears any pending
        // stack in the binding.
        return popStack();
    }

    /**
     * 弹出属性栈
     */
    private AttributePayload popStack() {
        AttributePayload attrStack;
        // A pending stack is handed over once and then cleared in the binding; otherwise the
        // shared defaultStack is emptied and reused for every event.
        if (ValidatingHandler.getLocator(binding) != null) {
            attrStack = ValidatingHandler.getLocator(binding);
            ValidatingHandler.setLocator(binding, null);
        } else {
            defaultStack.clear();
            attrStack = defaultStack;

        }
        return attrStack;
    }

    /**
     * 处理异常
     */
    private SAXException wrapException(WrappedException5 ex) {
        Exception sax = ex;
        Exception cause = ex.getWrappedCause();
        // 若包装了其他异常，则使用被包装的异常
        if (cause != null) {
            sax = cause;
        }
        // When the cause is already a SAXException it is rethrown as it is instead of being
        // wrapped again.
        if (sax instanceof SAXException) {
            return (SAXException) sax;
        }
        return new SAXException(sax);
    }

    /**
     * 获取元素信息
     */
    private Credentials2 buildElementInfo(String uri, String localName, String qName) {
        String prefix = null;
        int idx = qName.indexOf(':');
        // A colon at index 0, or no colon at all, leaves the prefix null.
        if (idx > 0) {
            prefix = ValidatingHandler.normalizeNameOf(binding, qName.substring(0, idx));
        }
        String applyLocalName = localName;
        applyLocalName = ValidatingHandler.normalizeNameOf(binding, applyLocalName);
        String applyQName = ValidatingHandler.normalizeNameOf(binding, qName);
        String applyUri = ValidatingHandler.normalizeNameOf(binding, uri);
        elementInfo.assign(prefix, applyLocalName, applyQName, applyUri);
        return elementInfo;
    }

    private MessageHandler handler() {
        return binding.getHandler();
    }

    /**
     * 处理数据
     */
    @Override
    public void characters(char[] ch, int start, int chars) throws SAXException {
        try {
            // The character range is wrapped without copying indexes: start and chars pass
            // straight into ByteSource3.
            handler().characters(new ByteSource3(ch, start, chars), popStack());
        } catch (WrappedException5 ex) {
            throw wrapException(ex);
        }
    }

    /**
     * 处理结束标记
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        try {
            handler().endElement(buildElementInfo(uri, localName, qName), popStack());
        } catch (WrappedException5 ex) {
            throw wrapException(ex);
        }
    }

    /**
     * 处理可忽略的空白
     */
    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        try {
            handler().ignorableWhitespace(new ByteSource3(ch, start, length), popStack());
        } catch (WrappedException5 ex) {
            throw wrapException(ex);
        }
    }

    /**
     * 处理开标记
     */
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        try {
            // 首先，必须填入属性
            ValidatingHandler.processAttributes(binding, attributes);
            // 第二，一旦完成，他们可以由处理程序使用
            handler().startElement(buildElementInfo(uri, localName, qName),
                    ValidatingHandler.getAttributes(binding),
                    peekStack());
        } catch (WrappedException5 ex) {
            throw wrapException(ex);
        }
    }
}
