/*
 * Holds the list of job entries inside a scanner status and is parsed as the Jobs child of
 * ScanStatusJava.
 */
package com.obvario.scan.entity;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix = "scan", reference = "http://schemas.hp.com/imaging/escl/2011/05/03")
@Root(name = "Jobs", strict = false)
public class Jobs {

    /**
     * Inline list: JobInfo entries sit directly under Jobs with no wrapper element, and because
     * the list is optional it is null rather than empty when no entry exists.
     */
    @ElementList(entry = "JobInfo", inline = true, required = false)
    @Namespace(prefix = "scan", reference = "http://schemas.hp.com/imaging/escl/2011/05/03")
    public ArrayList<JobInfo> jobInfo;

    public Jobs(@ElementList(entry = "JobInfo", inline = true, required = false) @Namespace(prefix = "scan", reference = "http://schemas.hp.com/imaging/escl/2011/05/03") ArrayList<JobInfo> jobInfo) {
        this.jobInfo = jobInfo;
    }

    public ArrayList<JobInfo> getJobInfo() {
        return this.jobInfo;
    }

    public void setJobInfo(ArrayList<JobInfo> jobInfo) {
        this.jobInfo = jobInfo;
    }

    @Override
    public String toString() {
        // ArrayList's toString calls each JobInfo's toString, giving one bracketed,
        // comma-separated string.
        return "Jobs{jobInfo=" + this.jobInfo + '}';
    }
}
