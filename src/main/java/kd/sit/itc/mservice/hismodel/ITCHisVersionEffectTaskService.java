/*
 * Declares a class with no fields or methods, so it holds no behavior.
 */
package kd.sit.itc.mservice.hismodel;

public class ITCHisVersionEffectTaskService {

}
