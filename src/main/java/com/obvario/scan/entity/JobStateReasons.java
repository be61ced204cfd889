/*
 * Wraps the single optional reason element nested inside a job entry, in the pwg namespace, so
 * JobInfo can parse it as a child object.
 */
package com.obvario.scan.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix = "pwg", reference = "http://www.pwg.org/schemas/2010/12/sm")
@Root(name = "JobStateReasons", strict = false)
public class JobStateReasons {

    @Element(name = "JobStateReason", required = false)
    @Namespace(prefix = "pwg", reference = "http://www.pwg.org/schemas/2010/12/sm")
    public String jobStateReason;

    /**
     * Constructor injection: the parser passes the element's text, or null when it is absent;
     * other children are ignored because the root is non-strict.
     */
    public JobStateReasons(@Element(name = "JobStateReason", required = false) @Namespace(prefix = "pwg", reference = "http://www.pwg.org/schemas/2010/12/sm") String jobStateReason) {
        this.jobStateReason = jobStateReason;
    }

    public String getJobStateReason() {
        return this.jobStateReason;
    }

    public void setJobStateReason(String jobStateReason) {
        this.jobStateReason = jobStateReason;
    }

    @Override
    public String toString() {
        return "JobStateReasons{jobStateReason='" + this.jobStateReason + '\'' + '}';
    }
}
