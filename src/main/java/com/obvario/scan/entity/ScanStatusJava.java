/*
 * Maps the root scanner status document: its version, overall state, feeder state and nested job
 * list. Unlike the other entity classes it has a no-argument constructor, so the parser creates an
 * empty instance and sets the annotated public fields directly. Unknown elements are ignored and
 * every field is optional, so a status without Jobs or AdfState still parses, with those fields
 * left null.
 */
package com.obvario.scan.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "ScannerStatus", strict = false)
@NamespaceList({@Namespace(reference = "http://www.pwg.org/schemas/2010/12/sm", prefix = "pwg"), @Namespace(reference = "http://schemas.hp.com/imaging/escl/2011/05/03", prefix = "scan")})
@Namespace(reference = "http://schemas.hp.com/imaging/escl/2011/05/03", prefix = "scan")
public class ScanStatusJava {

    // The feeder state is in the scan namespace together with Jobs, while State and Version below
    // use pwg.
    @Element(name = "AdfState", required = false)
    @Namespace(prefix = "scan", reference = "http://schemas.hp.com/imaging/escl/2011/05/03")
    public String adfState;
    @Element(name = "Jobs", required = false)
    @Namespace(prefix = "scan", reference = "http://schemas.hp.com/imaging/escl/2011/05/03")
    public Jobs jobs;
    @Element(name = "State", required = false)
    @Namespace(prefix = "pwg", reference = "http://www.pwg.org/schemas/2010/12/sm")
    public String state;
    @Element(name = "Version", required = false)
    @Namespace(prefix = "pwg", reference = "http://www.pwg.org/schemas/2010/12/sm")
    public String version;

    // Needed for field injection; every field stays null until the parser or a setter fills it.
    public ScanStatusJava() {
    }

    public String getAdfState() {
        return this.adfState;
    }

    public Jobs getJobs() {
        return this.jobs;
    }

    public String getState() {
        return this.state;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAdfState(String adfState) {
        this.adfState = adfState;
    }

    public void setJobs(Jobs jobs) {
        this.jobs = jobs;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the whole tree, since jobs expands through Jobs and JobInfo down to each job's
        // reasons.
        return "ScanStatusJava{version='" + this.version + '\'' + ", state='" + this.state + '\'' + ", adfState='" + this.adfState + '\'' + ", jobs=" + this.jobs + '}';
    }
}
