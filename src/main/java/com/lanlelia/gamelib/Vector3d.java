/*
 * 3D float vector built on Point, whose x, y and z fields it reads and writes. It offers
 * arithmetic that changes the vector or returns a copy, dot and cross products, angles in degrees,
 * and rotations. rotate3 and rotate3v build an axis-angle Matrix3x3, while rotate and getRotated
 * combine heading, pitch and roll quaternions into one matrix. Every rotation multiplies this
 * vector as a row vector by its matrix. The overrides of set, translate, rotate and
 * multiplyWithwMatrix3x3 replace Point's versions, so callers holding a Point reference get this
 * behaviour.
 */
package com.lanlelia.gamelib;

public class Vector3d extends Point {
    /**
     * signedAngle compares its normal against these by reference, so an equal but separate vector
     * is not recognised and yields 0.
     */
    public static Vector3d AXIS_X = new Vector3d(1.0f, 0.0f, 0.0f);
    public static Vector3d AXIS_Y = new Vector3d(0.0f, 1.0f, 0.0f);
    public static Vector3d AXIS_Z = new Vector3d(0.0f, 0.0f, 1.0f);

    public Vector3d() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

    public Vector3d(Point a, Point b) {
        this.x = b.x - a.x;
        this.y = b.y - a.y;
        this.z = b.z - a.z;
    }

    public Vector3d(Vector3d v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;

    }

    public Vector3d(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;

    }

    /**
     * Drops to the XY plane: z is reset to 0 rather than kept.
     */
    @Override
    public void set(float x, float y) {
        this.x = x;
        this.y = y;
        this.z = 0.0f;

    }

    @Override
    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(Vector3d v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    public Vector2d toXY() {
        return new Vector2d(x, y);
    }

    public Vector3d addVec(Vector3d v) {
        return new Vector3d(this.x + v.x, this.y + v.y, this.z + v.z);
    }

    /**
     * Maps a 2D vector onto the ground plane: its x goes to x and its y goes to z, leaving y
     * unchanged.
     */
    public void addXZ(Vector2d v) {
        this.x += v.x;
        this.z += v.y;
    }

    @Override
    public void translate(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;

    }

    /**
     * Only x and y change; z is kept as it is.
     */
    public void add(Vector2d v) {
        this.x += v.x;
        this.y += v.y;
    }

    public void add(Vector3d v) {
        this.x += v.x;
        this.y += v.y;
        this.z += v.z;

    }

    public void sub(Vector2d v) {
        this.x -= v.x;
        this.y -= v.y;
    }

    public void sub(Vector3d v) {
        this.x -= v.x;
        this.y -= v.y;
        this.z -= v.z;

    }

    public Vector3d subVec(Vector3d v) {
        return new Vector3d(this.x - v.x, this.y - v.y, this.z - v.z);

    }

    public void scale(float f) {
        this.x = x * f;
        this.y = y * f;
        this.z = z * f;

    }

    public Vector3d scalev(float f) {
        return new Vector3d(this.x * f, this.y * f, this.z * f);

    }

    public float dotProd(Vector3d v) {
        return (x * v.x + y * v.y + z * v.z);

    }

    public Vector3d crossProd(Vector3d b) {
        return new Vector3d(y * b.z - z * b.y, z * b.x - x * b.z, x * b.y - y
                * b.x);

    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);

    }

    public float unsignedAngle() {
        Vector3d axisX = new Vector3d(1.0f, 0.0f, 0.0f);
        return (float) (Math.toDegrees(Math.acos(this.dotProd(axisX)
                / (length() * axisX.length()))));

    }

    public float unsignedAngle(Vector3d v) {
        return (float) (Math.toDegrees(Math.acos(this.dotProd(v)
                / (this.length() * v.length()))));

    }

    /**
     * Returns the unsigned angle between the vectors, signed by the cross product's component
     * along n. n must be one of the AXIS constants, otherwise the result is 0. For example,
     * (1,0,0) to (0,1,0) with AXIS_Z has cross z = 1, giving +90.
     */
    public float signedAngle(Vector3d v, Vector3d n) {
        Vector3d cross = this.crossProd(v);
        if (n == Vector3d.AXIS_Z) {
            return (Math.signum(cross.z) * (float) (Math.toDegrees(Math
                    .acos(this.dotProd(v) / (this.length() * v.length())))));
        } else if (n == Vector3d.AXIS_X) {
            return (Math.signum(cross.x) * (float) (Math.toDegrees(Math
                    .acos(this.dotProd(v) / (this.length() * v.length())))));
        } else if (n == Vector3d.AXIS_Y) {
            return (Math.signum(cross.y) * (float) (Math.toDegrees(Math
                    .acos(this.dotProd(v) / (this.length() * v.length())))));
        }
        return 0;
    }

    /**
     * Uses the same sign rule as the 2D version: crossing with (1,0,0) gives z = -y, so only y
     * decides the sign, and y < 0 gives a negative angle.
     */
    public float angle() {
        Vector3d axisX = new Vector3d(1.0f, 0.0f, 0.0f);
        return (-this.crossProd(axisX).zsign() * this.unsignedAngle());

    }

    /**
     * Zero counts as negative.
     */
    public int zsign() {
        if (this.z > 0.0f) {
            return 1;
        }
        return -1;

    }

    /**
     * asin of the cross product's length over the product of both lengths only spans 0 to 90
     * degrees, and the sign comes from the dot product. Vectors more than 90 degrees apart
     * therefore give a negative value, and exactly perpendicular ones give 0 because signum(0) is
     * 0.
     */
    public float angle(Vector3d v) {
        return (float) (Math.signum(this.dotProd(v)) * Math.toDegrees(Math
                .asin(this.crossProd(v).length() / (this.length() * v.length()))));

    }

    public Vector3d normalVec() {
        float d;
        d = this.length();
        return new Vector3d(this.x / d, this.y / d, this.z / d);

    }

    public void normalize() {
        float d;
        d = this.length();
        // A zero-length vector stays zero instead of becoming NaN.
        if (d == 0) {
            this.x = 0;
            this.y = 0;
            this.z = 0;

        } else {
            this.x = this.x / d;
            this.y = this.y / d;
            this.z = this.z / d;

        }

    }

    /**
     * Row-vector product v·M: each result component i sums value[j] * m.value[j][i] down column i.
     * The components are copied out first, so a component overwritten early can't feed a later
     * sum.
     */
    public void matrixMult3(Matrix3x3 m) {
        float[] value = new float[3];
        float[] res = new float[3];
        int i, j;
        value[0] = this.x;
        value[1] = this.y;
        value[2] = this.z;

        for (i = 0; i < 3; i++) {
            res[i] = 0;
            for (j = 0; j < 3; j++) {
                res[i] += value[j] * m.value[j][i];
            }
        }
        this.x = res[0];
        this.y = res[1];
        this.z = res[2];

    }

    public Vector3d matrixMult3v(Matrix3x3 m) {
        float[] value = new float[3];
        float[] res = new float[3];
        int i, j;
        value[0] = this.x;
        value[1] = this.y;
        value[2] = this.z;

        for (i = 0; i < 3; i++) {
            res[i] = 0;
            for (j = 0; j < 3; j++) {
                res[i] += value[j] * m.value[j][i];
            }
        }
        return new Vector3d(res[0], res[1], res[2]);

    }

    /**
     * Builds a rotation about axis in a fresh Matrix3x3 and applies it in place through
     * matrixMult3.
     */
    public void rotate3(Vector3d axis, float angle) {
        Matrix3x3 rot = new Matrix3x3();

        rot.rotate3(angle, axis);
        this.matrixMult3(rot);

    }

    public Vector3d rotate3v(Vector3d axis, float angle) {
        Matrix3x3 rot = new Matrix3x3();

        rot.rotate3(angle, axis);
        return this.matrixMult3v(rot);
    }

    public void absZ() {
        this.z = Math.abs(this.z);
    }

    public void abs() {
        this.x = Math.abs(this.x);
        this.y = Math.abs(this.y);
        this.z = Math.abs(this.z);
    }

    /**
     * Rotates about refaxe by twice the angle between this vector and refaxe, as angle(Vector3d)
     * reports it in degrees.
     */
    public void reflect(Vector3d refaxe) {
        float angle = this.angle(refaxe);
        this.rotate3(refaxe, 2 * angle);
    }

    /**
     * Angles are in degrees and are converted with pi/180 (0.017453292). Heading turns about Y,
     * pitch about X and roll about Z, each passed as a Vector4d with the axis in its first three
     * components and the radian angle last. The quaternions combine as roll * pitch, then that
     * product * heading, and the resulting matrix is applied to a copy, so this vector is left
     * unchanged.
     */
    public Vector3d getRotated(float headingAngle, float pitchAngle,
                               float rollAngle) {
        Quaternion heading = new Quaternion();
        Quaternion pitch = new Quaternion();
        Quaternion roll = new Quaternion();
        Quaternion rot = new Quaternion();
        heading.setFromAxisAngle(new Vector4d(0.0f, 1.0f, 0.0f, headingAngle
                * 0.017453292f));
        pitch.setFromAxisAngle(new Vector4d(1.0f, 0.0f, 0.0f, pitchAngle
                * 0.017453292f));
        roll.setFromAxisAngle(new Vector4d(0.0f, 0.0f, 1.0f, rollAngle
                * 0.017453292f));
        Quaternion.mul(roll, pitch, rot);
        Quaternion.mul(rot, heading, rot);
        Matrix3x3 mat = new Matrix3x3(rot);
        return this.matrixMult3v(mat);
    }

    /**
     * Same rotation as getRotated, with the result copied back into this vector.
     */
    @Override
    public void rotate(float headingAngle, float pitchAngle, float rollAngle) {
        Quaternion heading = new Quaternion();
        Quaternion pitch = new Quaternion();
        Quaternion roll = new Quaternion();
        Quaternion rot = new Quaternion();
        heading.setFromAxisAngle(new Vector4d(0.0f, 1.0f, 0.0f, headingAngle
                * 0.017453292f));
        pitch.setFromAxisAngle(new Vector4d(1.0f, 0.0f, 0.0f, pitchAngle
                * 0.017453292f));
        roll.setFromAxisAngle(new Vector4d(0.0f, 0.0f, 1.0f, rollAngle
                * 0.017453292f));
        Quaternion.mul(roll, pitch, rot);
        Quaternion.mul(rot, heading, rot);
        Matrix3x3 mat = new Matrix3x3(rot);
        Vector3d res = this.matrixMult3v(mat);
        this.x = res.x;
        this.y = res.y;
        this.z = res.z;
    }

    /**
     * Same row-vector product as matrixMult3.
     */
    @Override
    public void multiplyWithwMatrix3x3(Matrix3x3 m) {
        float[] value = new float[3];
        float[] res = new float[3];
        int i, j;
        value[0] = this.x;
        value[1] = this.y;
        value[2] = this.z;

        for (i = 0; i < 3; i++) {
            res[i] = 0;
            for (j = 0; j < 3; j++) {
                res[i] += value[j] * m.value[j][i];
            }
        }
        this.x = res[0];
        this.y = res[1];
        this.z = res[2];

    }

    @Override
    public String toString() {
        return "<" + x + "," + y + "," + z + ">";
    }

}
