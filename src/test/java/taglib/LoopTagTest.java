/*
 * Runs one reused LoopTag through the body-tag call order by hand and checks that counts 3, 0 and
 * -1 together leave exactly three body evaluations on the shared page.
 */
package taglib;

import static org.junit.Assert.assertEquals;

import javax.servlet.jsp.tagext.BodyTag;

import org.apache.jasper.runtime.BodyContentImpl;
import org.junit.Test;

public class LoopTagTest {

    private static void loop(LoopTag tag, int count, BodyContentImpl page) throws Exception {
        tag.setCount(count);
        if (tag.doStartTag() != BodyTag.SKIP_BODY) {
            tag.setBodyContent(new BodyContentImpl(page));
            // Do-while mirrors the container: the body runs once before doAfterBody decides
            // whether to repeat.
            do {
                tag.getBodyContent().print("x");
            } while (tag.doAfterBody() != BodyTag.SKIP_BODY);
        }
        tag.doEndTag();
    }

    @Test
    public void writesBodyCountTimesAndNothingWhenReusedWithCountZeroOrLess() throws Exception {
        BodyContentImpl page = new BodyContentImpl(null);
        LoopTag tag = new LoopTag();
        loop(tag, 3, page);
        loop(tag, 0, page);
        loop(tag, -1, page);
        assertEquals("xxx", page.getString());
    }
}
