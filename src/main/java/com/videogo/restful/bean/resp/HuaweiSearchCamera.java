/*
 * Plain holder for a search result made of a list of SquareCameraInfo items, a list of CameraItem
 * entries and an int count. It has no annotations and no parceling.
 */
package com.videogo.restful.bean.resp;

import java.util.List;

public class HuaweiSearchCamera
{

    public List<SquareCameraInfo> demoCameras;

    public List<CameraItem> cameras;

    /**
     * Set only through its own setter and not computed from either list, so it can differ from
     * cameras.size().
     */
    public int number;

    public HuaweiSearchCamera()
    {
    }

    public List<CameraItem> getCameras()
    {
        return cameras;
    }

    public List<SquareCameraInfo> getDemoCameras()
    {
        return demoCameras;
    }

    public int getNumber()
    {
        return number;
    }

    public void setCameras(List<CameraItem> cameras)
    {
        this.cameras = cameras;
    }

    public void setDemoCameras(List<SquareCameraInfo> demoCameras)
    {
        this.demoCameras = demoCameras;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

}
