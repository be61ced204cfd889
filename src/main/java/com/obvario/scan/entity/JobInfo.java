/*
 * Holds one job entry of a scanner status document, read and written through the Simple XML
 * framework. The class-level namespace list declares the pwg and scan prefixes, so each field can
 * bind to an element in either namespace. Every field is optional, so an absent element is left
 * null. The parser builds the object through the annotated constructor, and the public fields and
 * setters allow later changes.
 */
package com.obvario.scan.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Non-strict root: child elements with no matching field are skipped instead of failing the parse.
 */
@Root(name = "JobInfo", strict = false)
@NamespaceList({@Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg"), @Namespace(reference = "http://schemas.hp.com/imaging/escl/2011/05/03", prefix = "scan")})
@Namespace(reference = "http://schemas.hp.com/imaging/escl/2011/05/03", prefix = "scan")
public class JobInfo {

    // Age is the only field bound to the scan namespace while the other five use pwg, so moving a
    // field to the other namespace changes which element it matches.
    @Element(name = "Age", required = false)
    @Namespace(reference = "http://schemas.hp.com/imaging/escl/2011/05/03", prefix = "scan")
    public String age;
    @Element(name = "ImagesCompleted", required = false)
    @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg")
    public String imagesCompleted;
    @Element(name = "JobState", required = false)
    @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg")
    public String jobState;
    // Parsed into its own object rather than a string, so the reason text is reached through
    // getJobStateReasons().getJobStateReason().
    @Element(name = "JobStateReasons", required = false)
    @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg")
    public JobStateReasons jobStateReasons;
    @Element(name = "JobUri", required = false)
    @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg")
    public String jobUri;
    @Element(name = "JobUuid", required = false)
    @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg")
    public String jobUuid;

    // The parser pairs parameters with elements by annotation name, not by position, so the
    // parameter order may differ from the field order; renaming an element here without renaming
    // it on the field breaks that pairing.
    public JobInfo(@Element(name = "ImagesCompleted", required = false) @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg") String imagesCompleted, @Element(name = "JobUri", required = false) @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg") String jobUri, @Element(name = "JobState", required = false) @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg") String jobState, @Element(name = "JobUuid", required = false) @Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg") String jobUuid, @Element(name = "Age", required = false) @Namespace(reference = "http://schemas.hp.com/imaging/escl/2011/05/03", prefix = "scan") String age, @Element(name = "JobStateReasons", required = false) JobStateReasons jobStateReasons) {
        this.imagesCompleted = imagesCompleted;
        this.jobUri = jobUri;
        this.jobState = jobState;
        this.jobUuid = jobUuid;
        this.age = age;
        this.jobStateReasons = jobStateReasons;
    }

    public String getAge() {
        return this.age;
    }

    public String getImagesCompleted() {
        return this.imagesCompleted;
    }

    public String getJobState() {
        return this.jobState;
    }

    public JobStateReasons getJobStateReasons() {
        return this.jobStateReasons;
    }

    public String getJobUri() {
        return this.jobUri;
    }

    public String getJobUuid() {
        return this.jobUuid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setImagesCompleted(String imagesCompleted) {
        this.imagesCompleted = imagesCompleted;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    public void setJobStateReasons(JobStateReasons jobStateReasons) {
        this.jobStateReasons = jobStateReasons;
    }

    public void setJobUri(String jobUri) {
        this.jobUri = jobUri;
    }

    public void setJobUuid(String jobUuid) {
        this.jobUuid = jobUuid;
    }

    @Override
    public String toString() {
        // String values are quoted but jobStateReasons is not, since it expands to that object's
        // own toString, or to null when the element was absent.
        return "JobInfo{imagesCompleted='" + this.imagesCompleted + "', jobUri='" + this.jobUri + "', jobState='" + this.jobState + "', jobUuid='" + this.jobUuid + "', age='" + this.age + "', jobStateReasons=" + this.jobStateReasons + '}';
    }
}
