/*
 * Repeats the tag's body count times, buffering every pass and writing the collected output to the
 * enclosing writer when the tag ends.
 */
package taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class LoopTag extends BodyTagSupport {

    private int count;
    private int pos;

    @Override
    public int doAfterBody() throws JspException {
        // With count 3, the body runs once, pos 1 and 2 each repeat it, and pos 3 stops, giving
        // three passes.
        pos++;
        if (pos < count) {
            return EVAL_BODY_TAG;
        }
        else {
            return SKIP_BODY;
        }
    }

    @Override
    public int doEndTag() throws JspException {
        // Reset so a reused instance starts counting from zero.
        pos = 0;
        try {
            if (bodyContent != null) {
                bodyContent.writeOut(bodyContent.getEnclosingWriter());
            }
        }
        catch (IOException e) {
            throw new JspException("IO Error: " + e.getMessage());
        }
        return EVAL_PAGE;
    }

    @Override
    public int doStartTag() {
        // Cleared so a skipped body leaves nothing stale for doEndTag to write.
        bodyContent = null;
        if (count > 0) {
            return EVAL_BODY_TAG;
        }
        else {
            return SKIP_BODY;
        }
    }

    public void setCount(int count) {
        this.count = count;
    }
}
